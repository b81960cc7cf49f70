/*
 * Holds references to the four text views of one item_speed layout, whose root is a LinearLayout.
 * The inflate overloads create the tree and pass it to bind, which checks each view and builds the
 * binding only once all four are found, so none of the public fields is ever null.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTips;

  private ItemSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDefault,
      @NonNull TextView tvRight, @NonNull TextView tvSpeed, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvDefault = tvDefault;
    this.tvRight = tvRight;
    this.tvSpeed = tvSpeed;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without a parent, so it stays detached and its root layout params are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a LinearLayout, so bind also
      // requires that root type.
      return new ItemSpeedBinding((LinearLayout) rootView, tvDefault, tvRight, tvSpeed, tvTips);
    }
    // Only reached after a break, with id naming the first of tv_default, tv_right, tv_speed and
    // tv_tips that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
