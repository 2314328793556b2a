/*
 * Wraps the dialog_delete_card layout, exposing its LinearLayout root, the ibNo Button, the ibYes
 * AppCompatButton and the tvMsg TextView. inflate creates the tree and passes it to bind. bind
 * resolves the three children in that order and returns a binding only when every one of them
 * exists. Instances are immutable and hold nothing but these view references.
 */
package com.pelsalor.cardkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelsalor.cardkeeper.R;

public final class DialogDeleteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ibNo;

  @NonNull
  public final AppCompatButton ibYes;

  @NonNull
  public final TextView tvMsg;

  private DialogDeleteCardBinding(@NonNull LinearLayout rootView, @NonNull Button ibNo,
      @NonNull AppCompatButton ibYes, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ibNo = ibNo;
    this.ibYes = ibYes;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to build layout params from, so
    // the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the id
    // that failed; if ibNo is found but ibYes is not, the exception names ibYes and tvMsg is never
    // looked up.
    missingId: {
      id = R.id.ibNo;
      Button ibNo = rootView.findViewById(id);
      if (ibNo == null) {
        break missingId;
      }

      id = R.id.ibYes;
      AppCompatButton ibYes = rootView.findViewById(id);
      if (ibYes == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogDeleteCardBinding((LinearLayout) rootView, ibNo, ibYes, tvMsg);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
