/*
 * Holds fixed references to the views of the item_choose_movie_ticket layout, including a
 * ClearEditText from the XUI widget library and a plain View. The inflate overloads build the tree
 * from that layout and pass its root to bind. bind resolves all eleven children by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. The result is
 * immutable, and getRoot hands back the outer RelativeLayout.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.edittext.ClearEditText;

import top.renvaza.duanju.R;

public final class ItemChooseMovieTicketBinding implements ViewBinding {

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ClearEditText etGiftNumber;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketValidity;

  @NonNull
  public final View viewLine;

  /**
   * Private; the only caller is bind, after every lookup has succeeded, so no argument can be
   * null.
   */
  private ItemChooseMovieTicketBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout clTop, @NonNull ClearEditText etGiftNumber,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop, @NonNull TextView tvFree,
      @NonNull TextView tvPrice, @NonNull TextView tvTicketCount, @NonNull TextView tvTicketName,
      @NonNull TextView tvTicketValidity, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clTop = clTop;
    this.etGiftNumber = etGiftNumber;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.tvFree = tvFree;
    this.tvPrice = tvPrice;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketName = tvTicketName;
    this.tvTicketValidity = tvTicketValidity;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after getRoot, but it is still assigned in the constructor before any instance is
   * returned, so getRoot never sees it unset.
   */
  private final RelativeLayout rootView;

  @NonNull
  public static ItemChooseMovieTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds the returned root
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMovieTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; a requested attachment happens through addView
    // below, so the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.item_choose_movie_ticket, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMovieTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the id of the first missing view
      // for the message; views later in the sequence are not checked once one fails.
      id = R.id.cb_select;
      // The local's declared type sets the generic return type of findViewById. A view with this
      // id whose class is not a CheckBox fails with ClassCastException at this assignment, not
      // with the missing-view error.
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_gift_number;
      ClearEditText etGiftNumber = rootView.findViewById(id);
      if (etGiftNumber == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      id = R.id.view_line;
      // Only View is required here, so a widget of any type with this id passes the check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different outer element throws ClassCastException at
      // this cast.
      return new ItemChooseMovieTicketBinding((RelativeLayout) rootView, cbSelect, clTop,
          etGiftNumber, llBottom, llTop, tvFree, tvPrice, tvTicketCount, tvTicketName,
          tvTicketValidity, viewLine);
    }
    // getResourceName turns the stored int id back into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
