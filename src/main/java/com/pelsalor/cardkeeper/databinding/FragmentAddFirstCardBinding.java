/*
 * Holds the views of fragment_add_first_card: a FrameLayout root, the addFirstCard
 * ConstraintLayout, and the two ImageButtons ibAddCard and ibSettings. Callers get an instance
 * through inflate, or through bind on a tree they already have. They then read the public fields
 * directly and use getRoot as the view to show. bind does every lookup once up front, so later
 * field reads need no null checks.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

public final class FragmentAddFirstCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addFirstCard;

  @NonNull
  public final ImageButton ibAddCard;

  @NonNull
  public final ImageButton ibSettings;

  private FragmentAddFirstCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addFirstCard, @NonNull ImageButton ibAddCard,
      @NonNull ImageButton ibSettings) {
    this.rootView = rootView;
    this.addFirstCard = addFirstCard;
    this.ibAddCard = ibAddCard;
    this.ibSettings = ibSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFirstCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFirstCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so its layout params fit that
    // parent; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_add_first_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFirstCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, addFirstCard, ibAddCard, then ibSettings; the first null result
    // jumps past the return to the error path, so a layout missing several of these reports only
    // the earliest.
    missingId: {
      id = R.id.addFirstCard;
      ConstraintLayout addFirstCard = rootView.findViewById(id);
      if (addFirstCard == null) {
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

      // The root of the bound tree must be a FrameLayout for this cast to succeed.
      return new FragmentAddFirstCardBinding((FrameLayout) rootView, addFirstCard, ibAddCard,
          ibSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
