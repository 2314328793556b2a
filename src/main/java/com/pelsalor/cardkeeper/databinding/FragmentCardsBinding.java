/*
 * Binds fragment_cards, exposing its ConstraintLayout root, a plain View cardListBg, the
 * ImageButtons ibAddCard and ibSettings, and the RecyclerViews rvCards and rvQuickAccess. inflate
 * creates the tree and delegates to bind. bind checks the five children in field order and, only
 * when all exist, passes them to the private constructor. Callers reach the views through the
 * final public fields, which never change after construction.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

public final class FragmentCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the cardListBg id satisfies bind.
   */
  @NonNull
  public final View cardListBg;

  @NonNull
  public final ImageButton ibAddCard;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final RecyclerView rvQuickAccess;

  private FragmentCardsBinding(@NonNull ConstraintLayout rootView, @NonNull View cardListBg,
      @NonNull ImageButton ibAddCard, @NonNull ImageButton ibSettings,
      @NonNull RecyclerView rvCards, @NonNull RecyclerView rvQuickAccess) {
    this.rootView = rootView;
    this.cardListBg = cardListBg;
    this.ibAddCard = ibAddCard;
    this.ibSettings = ibSettings;
    this.rvCards = rvCards;
    this.rvQuickAccess = rvQuickAccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attach set to false followed by an optional addView gives the same tree
    // whichever way the caller attaches it.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched, so the exception below names exactly the first missing child among the five.
    missingId: {
      id = R.id.cardListBg;
      View cardListBg = rootView.findViewById(id);
      if (cardListBg == null) {
        break missingId;
      }

      id = R.id.ibAddCard;
      ImageButton ibAddCard = rootView.findViewById(id);
      if (ibAddCard == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      ImageButton ibSettings = rootView.findViewById(id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = rootView.findViewById(id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.rvQuickAccess;
      RecyclerView rvQuickAccess = rootView.findViewById(id);
      if (rvQuickAccess == null) {
        break missingId;
      }

      // The root element of fragment_cards must be a ConstraintLayout, or this cast throws.
      return new FragmentCardsBinding((ConstraintLayout) rootView, cardListBg, ibAddCard, ibSettings,
          rvCards, rvQuickAccess);
    }
    // A missing view ends in an exception rather than a null return, so no caller of bind or
    // inflate ever receives a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
