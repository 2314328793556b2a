/*
 * Holds the views of one layout, a back ImageButton and a ViewPager for images, under a
 * FrameLayout root. Both inflate overloads end in bind, which finds each view by id and either
 * builds the binding or throws, naming the first id it could not find. The root is cast to
 * FrameLayout, so a root of another type throws ClassCastException.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

/**
 * Binding for R.layout.fragment_view_card.
 */
public final class FragmentViewCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ViewPager imagesViewPager;

  private FragmentViewCardBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibBack, @NonNull ViewPager imagesViewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.imagesViewPager = imagesViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so bind always gets the inflated root itself.
    // A true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, and the
    // lines after the block turn that id into a resource name.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager imagesViewPager = rootView.findViewById(id);
      if (imagesViewPager == null) {
        break missingId;
      }

      return new FragmentViewCardBinding((FrameLayout) rootView, ibBack, imagesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
