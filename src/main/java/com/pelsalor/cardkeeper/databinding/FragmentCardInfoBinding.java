/*
 * Binds the fragment_card_info layout, whose ConstraintLayout root holds nine required children: a
 * Button, a FrameLayout, two ImageButtons, two ShapedImageViews and three TextViews. inflate
 * builds the tree from that layout and hands it to bind. bind fetches the children by id in
 * declaration order and builds the binding through the private constructor. A missing child stops
 * bind with a NullPointerException naming its resource, so any existing binding has all nine
 * fields set.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.pelsalor.cardkeeper.R;

public final class FragmentCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bEdit;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDeleteCard;

  /**
   * ivBack and ivFront are typed ShapedImageView, so the layout elements with these ids must be
   * that class or a subclass, or the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final ShapedImageView ivBack;

  @NonNull
  public final ShapedImageView ivFront;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardNumberValue;

  private FragmentCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button bEdit,
      @NonNull FrameLayout bannerContainer, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDeleteCard, @NonNull ShapedImageView ivBack,
      @NonNull ShapedImageView ivFront, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardNumberValue) {
    this.rootView = rootView;
    this.bEdit = bEdit;
    this.bannerContainer = bannerContainer;
    this.ibBack = ibBack;
    this.ibDeleteCard = ibDeleteCard;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumberValue = tvCardNumberValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false for attach gives the root layout params suited to parent
    // without adding it; a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups share one exit; for example, if tvCardNumber is missing, the first seven
    // succeed, id is left as R.id.tvCardNumber, the break skips tvCardNumberValue, and the message
    // names tvCardNumber.
    missingId: {
      id = R.id.bEdit;
      Button bEdit = rootView.findViewById(id);
      if (bEdit == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibDeleteCard;
      ImageButton ibDeleteCard = rootView.findViewById(id);
      if (ibDeleteCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ShapedImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFront;
      ShapedImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardNumberValue;
      TextView tvCardNumberValue = rootView.findViewById(id);
      if (tvCardNumberValue == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a ConstraintLayout.
      return new FragmentCardInfoBinding((ConstraintLayout) rootView, bEdit, bannerContainer, ibBack,
          ibDeleteCard, ivBack, ivFront, tvCardName, tvCardNumber, tvCardNumberValue);
    }
    // Only reached through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
