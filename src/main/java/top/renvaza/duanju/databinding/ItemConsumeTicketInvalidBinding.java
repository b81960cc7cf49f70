/*
 * Holds fixed references to the views of the item_consume_ticket_invalid layout. The inflate
 * overloads build that layout and pass its root to bind. bind checks six children by id in order
 * and throws a NullPointerException naming the first one not found. getRoot returns the outer
 * FrameLayout, and the references never change once built.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemConsumeTicketInvalidBinding implements ViewBinding {

  /**
   * Outer FrameLayout, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTicketName;

  /**
   * Private; bind calls it only once every view has been found, so all arguments are non-null.
   */
  private ItemConsumeTicketInvalidBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llBottom,
      @NonNull TextView tvBusinessName, @NonNull TextView tvPrice, @NonNull TextView tvState,
      @NonNull TextView tvTicketName) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.llBottom = llBottom;
    this.tvBusinessName = tvBusinessName;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTicketName = tvTicketName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeTicketInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must attach the root and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeTicketInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // the parent serves only to build layout params.
    View root = inflater.inflate(R.layout.item_consume_ticket_invalid, parent, false);
    // With true here, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeTicketInvalidBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break carries the id of the first absent view; the
      // remaining lookups are skipped.
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = rootView.findViewById(id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      TextView tvTicketName = rootView.findViewById(id);
      if (tvTicketName == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's outer element has another
      // type.
      return new ItemConsumeTicketInvalidBinding((FrameLayout) rootView, clTop, llBottom,
          tvBusinessName, tvPrice, tvState, tvTicketName);
    }
    // The stored id becomes its full resource name, so the message points to the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
