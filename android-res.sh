#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that copy-dependencies put in target/aar,
# builds the resources with Debian's aapt, compiles the R classes and writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")"
T=target/android CLASSES=target/classes
rm -rf "$T" && mkdir -p "$T/aar" "$T/gen" "$T/res" "$CLASSES" target/test-classes/com/android/tools

# The app's resources; aapt v1 has no res/navigation, so the graphs are compiled as res/xml.
cp -r src/main/res "$T/res/app" && mkdir -p "$T/res/app/xml"
mv "$T/res/app/navigation/"*.xml "$T/res/app/xml/" && rmdir "$T/res/app/navigation"

res_dirs=(-S "$T/res/app")
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar) dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$CLASSES"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # What aapt v1 (API 29) can't read in today's AAR values.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e '/<attr name="android:lStar"/d' \
      -e 's#<id name="([^"]+)"/>#<item name="\1" type="id"/>#g' \
      -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/gen" \
  --output-text-symbols "$T" -F "$T/app.ap_"

# R.navigation holds the same ids as the graphs compiled under R.xml.
app_r=$(find "$T/gen" -name R.java)
nav=$(awk '$2 == "xml" { printf "public static final int %s=%s;", $3, $4 }' "$T/R.txt")
sed -i "0,/^public final class R {/s//public final class R {\npublic static final class navigation { $nav }/" "$app_r"

# Each library's R, from its R.txt, with the ids of the app's merged R.txt.
for pkg in $(for m in "$T"/aar/*/AndroidManifest.xml; do
    [ -s "$(dirname "$m")/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m"; done | sort -u); do
  out="$T/gen/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  for m in $(grep -l "package=\"$pkg\"" "$T"/aar/*/AndroidManifest.xml); do cat "$(dirname "$m")/R.txt"; done | sort -u -k2,3 | awk -v pkg="$pkg" -v app="$T/R.txt" '
    BEGIN { while ((getline l < app) > 0) { split(l, f, " "); v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[f[2] " " f[3]] = v } }
    { key = $2 " " $3; v = val[key]
      if (v == "" && key ~ /_android_/) { k = key; sub(/_android_/, "_", k); v = val[k] }
      if (v != "") types[$2] = types[$2] "public static " $1 " " $3 " = " v ";\n" }
    END { printf "package %s;\npublic final class R {\n", pkg
          for (t in types) printf "public static final class %s {\n%s}\n", t, types[t]
          print "}" }' > "$out"
done

javac -nowarn -encoding UTF-8 --release 8 -d "$CLASSES" $(find "$T/gen" -name R.java)

cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.pelsalor.cardkeeper
EOF
