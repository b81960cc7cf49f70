/*
 * Holds the close image and the speed RecyclerView of the dialog_speed layout, together with its
 * LinearLayout root. Both inflate overloads and bind end in one constructor call. That call is
 * reached only after both children were found; otherwise bind throws with the missing child's
 * resource name.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class DialogSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSpeed;

  private DialogSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvSpeed) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSpeed = rvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speed, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so the inflater never returns the parent and bind
      // always receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // The cast relies on the layout: a view with this id but of another type throws
      // ClassCastException rather than being treated as missing.
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_speed;
      RecyclerView rvSpeed = (RecyclerView) rootView.findViewById(id);
      if (rvSpeed == null) {
        break missingId;
      }

      return new DialogSpeedBinding((LinearLayout) rootView, ivClose, rvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
