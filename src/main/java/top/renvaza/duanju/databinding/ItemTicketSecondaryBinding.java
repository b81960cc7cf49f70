/*
 * Binds the item_ticket_secondary layout, whose root is itself a CardView. bind looks up five
 * children by id and reuses the root as the cv field, then calls the private constructor, so
 * getRoot() and cv refer to the same object. If any looked-up child is absent, bind throws before
 * any binding exists.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemTicketSecondaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Holds the same CardView that getRoot returns, so changes made through either affect one view.
   */
  @NonNull
  public final CardView cv;

  /**
   * The layout must provide a Button at tv_self_service; a view of another type there fails the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final Button tvSelfService;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketValidity;

  @NonNull
  public final Button tvView;

  private ItemTicketSecondaryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clTop, @NonNull CardView cv, @NonNull Button tvSelfService,
      @NonNull TextView tvTicketName, @NonNull TextView tvTicketValidity, @NonNull Button tvView) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.cv = cv;
    this.tvSelfService = tvSelfService;
    this.tvTicketName = tvTicketName;
    this.tvTicketValidity = tvTicketValidity;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketSecondaryBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      // The root fills the cv role, so there is no lookup or null check here; this cast fails with
      // ClassCastException if the root is not a CardView.
      CardView cv = (CardView) rootView;

      id = R.id.tv_self_service;
      Button tvSelfService = rootView.findViewById(id);
      if (tvSelfService == null) {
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

      id = R.id.tv_view;
      Button tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so rootView and cv end up as one
      // object.
      return new ItemTicketSecondaryBinding((CardView) rootView, clTop, cv, tvSelfService,
          tvTicketName, tvTicketValidity, tvView);
    }
    // id names the first failed lookup among cl_top, tv_self_service, tv_ticket_name,
    // tv_ticket_validity and tv_view; cv never leads here because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
