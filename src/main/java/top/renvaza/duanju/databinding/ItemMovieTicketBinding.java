/*
 * Binds the item_movie_ticket layout: eleven child views, from the top ConstraintLayout down to a
 * plain-View mask, become final public fields on one holder object. inflate builds the view tree
 * and passes its root to bind. bind resolves the ids one by one against that root and stops at the
 * first failure, so an instance either has every field set or is never created. The root is kept
 * privately and returned as a FrameLayout by getRoot.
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

public final class ItemMovieTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView tvActivation;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketValidity;

  @NonNull
  public final View viewMask;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private ItemMovieTicketBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout llBottom, @NonNull TextView rightLabel, @NonNull TextView tvActivation,
      @NonNull TextView tvGive, @NonNull TextView tvMerchantName, @NonNull TextView tvPrice,
      @NonNull TextView tvState, @NonNull TextView tvTicketName, @NonNull TextView tvTicketValidity,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.llBottom = llBottom;
    this.rightLabel = rightLabel;
    this.tvActivation = tvActivation;
    this.tvGive = tvGive;
    this.tvMerchantName = tvMerchantName;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTicketName = tvTicketName;
    this.tvTicketValidity = tvTicketValidity;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Adapters attach this root; the fields above are descendants found inside it.
    return rootView;
  }

  @NonNull
  public static ItemMovieTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the inflated root carries no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the item root rather than the parent, which
    // bind needs; the parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.item_movie_ticket, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call, so callers asking to attach must supply
      // the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      id = R.id.right_label;
      TextView rightLabel = rootView.findViewById(id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.tv_activation;
      TextView tvActivation = rootView.findViewById(id);
      if (tvActivation == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = rootView.findViewById(id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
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

      id = R.id.tv_ticket_validity;
      TextView tvTicketValidity = rootView.findViewById(id);
      if (tvTicketValidity == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast only holds if item_movie_ticket's root element is a
      // FrameLayout.
      return new ItemMovieTicketBinding((FrameLayout) rootView, clTop, llBottom, rightLabel,
          tvActivation, tvGive, tvMerchantName, tvPrice, tvState, tvTicketName, tvTicketValidity,
          viewMask);
    }
    // Turns the numeric id of the failed lookup into its resource name. With view_mask absent but
    // all earlier views present, the message names view_mask, since earlier ids were overwritten
    // as each lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
