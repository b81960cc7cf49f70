/*
 * Holds fixed references to the views of the item_business_movie_ticket layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * looks up each of the eleven child views by id and throws as soon as one is absent. The object
 * never changes after construction, and getRoot returns the outer FrameLayout that the caller
 * places on screen.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemBusinessMovieTicketBinding implements ViewBinding {

  /**
   * Outer container of the layout, kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketValidity;

  @NonNull
  public final TextView tvWatch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemBusinessMovieTicketBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivPrinter,
      @NonNull LinearLayout llBottom, @NonNull TextView tvBind, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvQrcode, @NonNull TextView tvState,
      @NonNull TextView tvTicketName, @NonNull TextView tvTicketValidity,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivPrinter = ivPrinter;
    this.llBottom = llBottom;
    this.tvBind = tvBind;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvQrcode = tvQrcode;
    this.tvState = tvState;
    this.tvTicketName = tvTicketName;
    this.tvTicketValidity = tvTicketValidity;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessMovieTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so whoever attaches the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessMovieTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root.
    // Attaching is left false here and done by addView below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.item_business_movie_ticket, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessMovieTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. If several views are missing, the first one in this sequence is the one
      // reported.
      id = R.id.cl_top;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id.
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_printer;
      ImageView ivPrinter = rootView.findViewById(id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = rootView.findViewById(id);
      if (tvQrcode == null) {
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

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // The cast assumes the layout's outer element is a FrameLayout; a root of any other type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemBusinessMovieTicketBinding((FrameLayout) rootView, clTop, ivPrinter, llBottom,
          tvBind, tvNum, tvPrice, tvQrcode, tvState, tvTicketName, tvTicketValidity, tvWatch);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message identifies the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
