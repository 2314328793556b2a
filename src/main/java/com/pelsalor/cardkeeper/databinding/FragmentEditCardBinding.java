/*
 * Binds fragment_edit_card, whose ConstraintLayout root holds eleven required children. These are
 * two ConstraintLayouts, a Button, two AppCompatEditTexts, an ImageButton, two ShapedImageViews,
 * two ImageViews and a TextView. inflate builds the tree and passes it to bind. bind looks each
 * child up by id in declaration order and creates the binding only after all eleven are found. The
 * fields are final and public, so holders read the same view instances for the life of the
 * binding.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.pelsalor.cardkeeper.R;

public final class FragmentEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bAddBack and bAddFront are typed ConstraintLayout, so the elements with these ids must be
   * ConstraintLayouts or subclasses for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout bAddBack;

  @NonNull
  public final ConstraintLayout bAddFront;

  @NonNull
  public final Button bSave;

  /**
   * Both text inputs are AppCompatEditText; a plain EditText under these ids would fail the
   * implicit cast inside bind.
   */
  @NonNull
  public final AppCompatEditText etCardName;

  @NonNull
  public final AppCompatEditText etCardNumber;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ShapedImageView ivBack;

  @NonNull
  public final ImageView ivCameraBack;

  @NonNull
  public final ImageView ivCameraFront;

  @NonNull
  public final ShapedImageView ivFront;

  @NonNull
  public final TextView tvTitle;

  private FragmentEditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bAddBack, @NonNull ConstraintLayout bAddFront,
      @NonNull Button bSave, @NonNull AppCompatEditText etCardName,
      @NonNull AppCompatEditText etCardNumber, @NonNull ImageButton ibBack,
      @NonNull ShapedImageView ivBack, @NonNull ImageView ivCameraBack,
      @NonNull ImageView ivCameraFront, @NonNull ShapedImageView ivFront,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bAddBack = bAddBack;
    this.bAddFront = bAddFront;
    this.bSave = bSave;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.ibBack = ibBack;
    this.ivBack = ivBack;
    this.ivCameraBack = ivCameraBack;
    this.ivCameraFront = ivCameraFront;
    this.ivFront = ivFront;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the root joins parent only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With eleven lookups, id always records the latest one; if ivCameraFront were absent, the
    // first eight succeed, id stays R.id.ivCameraFront, ivFront and tvTitle are skipped, and the
    // exception names ivCameraFront.
    missingId: {
      id = R.id.bAddBack;
      ConstraintLayout bAddBack = rootView.findViewById(id);
      if (bAddBack == null) {
        break missingId;
      }

      id = R.id.bAddFront;
      ConstraintLayout bAddFront = rootView.findViewById(id);
      if (bAddFront == null) {
        break missingId;
      }

      id = R.id.bSave;
      Button bSave = rootView.findViewById(id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.etCardName;
      AppCompatEditText etCardName = rootView.findViewById(id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      AppCompatEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      // findViewById searches only within rootView, so ids such as ibBack and ivBack that also
      // appear in other layouts resolve to this layout's views alone.
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ShapedImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCameraBack;
      ImageView ivCameraBack = rootView.findViewById(id);
      if (ivCameraBack == null) {
        break missingId;
      }

      id = R.id.ivCameraFront;
      ImageView ivCameraFront = rootView.findViewById(id);
      if (ivCameraFront == null) {
        break missingId;
      }

      id = R.id.ivFront;
      ShapedImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast; all eleven children are
      // non-null at this point.
      return new FragmentEditCardBinding((ConstraintLayout) rootView, bAddBack, bAddFront, bSave,
          etCardName, etCardNumber, ibBack, ivBack, ivCameraBack, ivCameraFront, ivFront, tvTitle);
    }
    // The message carries the resource name rather than the raw int, so the missing id can be read
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
