/*
 * Binds one row of the main card list: a ConstraintLayout root with a favorite button, a card
 * image, and name and number texts. The inflate overloads lead into bind, which looks up the four
 * views in a fixed order and returns a binding only when all of them exist. The first absent id
 * ends the labelled block and is reported by its resource name in a NullPointerException.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

/**
 * Binding for R.layout.item_card_main_list.
 */
public final class ItemCardMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibCardFavorite;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  private ItemCardMainListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibCardFavorite, @NonNull ImageView ivCard, @NonNull TextView tvCardName, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.ibCardFavorite = ibCardFavorite;
    this.ivCard = ivCard;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMainListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when the block breaks it still holds the missing
    // view's id. For example, it holds R.id.tvCardName if the first two views were found.
    missingId: {
      id = R.id.ibCardFavorite;
      ImageButton ibCardFavorite = rootView.findViewById(id);
      if (ibCardFavorite == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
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

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all four ids are present.
      return new ItemCardMainListBinding((ConstraintLayout) rootView, ibCardFavorite, ivCard, tvCardName, tvCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
