/*
 * Binds the item_ticket_manage layout, whose FrameLayout root contains a top ConstraintLayout, a
 * bottom LinearLayout and seven text views. inflate creates the view tree, and bind resolves the
 * nine children one by one, stopping at the first missing id. The private constructor runs only
 * after every lookup passes. Callers then read the public final fields instead of calling
 * findViewById themselves, and getRoot returns the FrameLayout to place in a list or parent.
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

public final class ItemTicketManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEnableDisable;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketValidity;

  /**
   * Called only from bind, so every argument has already been checked against null.
   */
  private ItemTicketManageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llBottom, @NonNull TextView tvEdit,
      @NonNull TextView tvEnableDisable, @NonNull TextView tvPrice, @NonNull TextView tvState,
      @NonNull TextView tvTicketCount, @NonNull TextView tvTicketName,
      @NonNull TextView tvTicketValidity) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.llBottom = llBottom;
    this.tvEdit = tvEdit;
    this.tvEnableDisable = tvEnableDisable;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketName = tvTicketName;
    this.tvTicketValidity = tvTicketValidity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent, layout_width and layout_height on the root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_manage, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketManageBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Container views such as cl_top and ll_bottom are looked up like the text views, and
      // findViewById also matches them inside nested layouts, not just among direct children.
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

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_enable_disable;
      TextView tvEnableDisable = rootView.findViewById(id);
      if (tvEnableDisable == null) {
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

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = rootView.findViewById(id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      TextView tvTicketName = rootView.findViewById(id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.tv_ticket_validity;
      TextView tvTicketValidity = rootView.findViewById(id);
      if (tvTicketValidity == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, even after all nine lookups
      // have succeeded.
      return new ItemTicketManageBinding((FrameLayout) rootView, clTop, llBottom, tvEdit,
          tvEnableDisable, tvPrice, tvState, tvTicketCount, tvTicketName, tvTicketValidity);
    }
    // Reached only by a break; for example, if tv_price is absent, id equals R.id.tv_price and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
