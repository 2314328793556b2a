/*
 * Binds fragment_settings, exposing its ConstraintLayout root, the bRemoveAds Button, the ibBack
 * ImageButton and the tvPrivacy TextView. inflate builds the tree and calls bind. bind resolves
 * the three children in that order and returns a binding only if all exist, otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bRemoveAds;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a view, so
   * all three fields are always non-null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button bRemoveAds,
      @NonNull ImageButton ibBack, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.bRemoveAds = bRemoveAds;
    this.ibBack = ibBack;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root for parent without adding it; the optional
    // addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block funnels all three null checks to one error path, and id holds whichever
    // lookup failed first, so a layout lacking both ibBack and tvPrivacy reports ibBack.
    missingId: {
      id = R.id.bRemoveAds;
      Button bRemoveAds = rootView.findViewById(id);
      if (bRemoveAds == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Requires fragment_settings to have a ConstraintLayout as its root element.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, bRemoveAds, ibBack,
          tvPrivacy);
    }
    // Turning the id into its resource name can itself throw Resources.NotFoundException if the id
    // does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
