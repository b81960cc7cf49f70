/*
 * Wraps the activity_self_verification layout so callers reach its confirm button, title bar and
 * four text views through typed fields instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated tree to bind, and both
 * routes end in bind. bind resolves each view once and builds an immutable holder, or throws if
 * the tree lacks a required ID, so a returned binding never has an unset field.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import top.renvaza.duanju.R;

public final class ActivitySelfVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object stored in llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this is the LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTicketName;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivitySelfVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout llParent, @NonNull TitleBar titleBar,
      @NonNull TextView tvBusinessName, @NonNull TextView tvClock, @NonNull TextView tvPrice,
      @NonNull TextView tvTicketName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llParent = llParent;
    this.titleBar = titleBar;
    this.tvBusinessName = tvBusinessName;
    this.tvClock = tvClock;
    this.tvPrice = tvPrice;
    this.tvTicketName = tvTicketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params that suit that
    // parent; attaching is done separately below, so the order is inflate, then addView, then
    // bind.
    View root = inflater.inflate(R.layout.activity_self_verification, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfVerificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException instead of the missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = rootView.findViewById(id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      TextView tvTicketName = rootView.findViewById(id);
      if (tvTicketName == null) {
        break missingId;
      }

      return new ActivitySelfVerificationBinding((LinearLayout) rootView, btnConfirm, llParent,
          titleBar, tvBusinessName, tvClock, tvPrice, tvTicketName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as one ending in
    // id/tv_clock when that was the first lookup to fail; lookups run in a fixed order, so only
    // the first absent view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
