/*
 * Binds the item_ticket_code layout, a LinearLayout root with a state image and a code text view.
 * Both inflate overloads lead into bind, which throws before construction if either child is
 * missing, so ivState and tvCodeNum are never null.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemTicketCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCodeNum;

  private ItemTicketCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvCodeNum) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvCodeNum = tvCodeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being
    // attached twice by the addView below.
    View root = inflater.inflate(R.layout.item_ticket_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCodeBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      // A failure here leaves id at tv_code_num, so the exception names this view rather than
      // iv_state.
      id = R.id.tv_code_num;
      TextView tvCodeNum = rootView.findViewById(id);
      if (tvCodeNum == null) {
        break missingId;
      }

      return new ItemTicketCodeBinding((LinearLayout) rootView, ivState, tvCodeNum);
    }
    // Reached only by a break; id holds whichever lookup failed, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
