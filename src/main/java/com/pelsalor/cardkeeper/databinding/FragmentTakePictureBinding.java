/*
 * Binds fragment_take_picture: its ConstraintLayout root, a plain View frame, three ImageButtons,
 * an ImageView ivCaptured, two TextViews and a CameraX PreviewView. inflate creates the tree and
 * passes it to bind. bind looks up the eight children in field order and returns a binding only
 * when all are present. Any binding instance therefore offers all eight views without null checks.
 * The views are held as final references and the class keeps no other state.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

public final class FragmentTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any element with the frame id passes bind.
   */
  @NonNull
  public final View frame;

  @NonNull
  public final ImageButton ibCapture;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibGallery;

  @NonNull
  public final ImageView ivCaptured;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field name is viewFinder, but bind looks it up under the snake-case id view_finder, so
   * renaming that id in the layout means changing the lookup below.
   */
  @NonNull
  public final PreviewView viewFinder;

  private FragmentTakePictureBinding(@NonNull ConstraintLayout rootView, @NonNull View frame,
      @NonNull ImageButton ibCapture, @NonNull ImageButton ibClose, @NonNull ImageButton ibGallery,
      @NonNull ImageView ivCaptured, @NonNull TextView tvSide, @NonNull TextView tvTitle,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.frame = frame;
    this.ibCapture = ibCapture;
    this.ibClose = ibClose;
    this.ibGallery = ibGallery;
    this.ivCaptured = ivCaptured;
    this.tvSide = tvSide;
    this.tvTitle = tvTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but detached, so the root gets layout params for parent; passing
    // true also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed view; if ivCaptured
    // is missing, the four lookups before it succeed and tvSide onward are never searched.
    missingId: {
      id = R.id.frame;
      View frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ibCapture;
      ImageButton ibCapture = rootView.findViewById(id);
      if (ibCapture == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibGallery;
      ImageButton ibGallery = rootView.findViewById(id);
      if (ibGallery == null) {
        break missingId;
      }

      id = R.id.ivCaptured;
      ImageView ivCaptured = rootView.findViewById(id);
      if (ivCaptured == null) {
        break missingId;
      }

      id = R.id.tvSide;
      TextView tvSide = rootView.findViewById(id);
      if (tvSide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The PreviewView must sit under the view_finder id and be of that type, or the lookup
      // returns null or the assignment throws.
      id = R.id.view_finder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast to succeed.
      return new FragmentTakePictureBinding((ConstraintLayout) rootView, frame, ibCapture, ibClose,
          ibGallery, ivCaptured, tvSide, tvTitle, viewFinder);
    }
    // Reached only through a break, so id always names a view that rootView's tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
