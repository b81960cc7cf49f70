/*
 * Wraps the item_my_expand layout so that eleven of its views can be reached through typed fields
 * under a ConstraintLayout root. A caller either inflates the layout through one of the inflate
 * overloads or hands an existing root to bind. Both paths end in a single ordered pass of
 * findViewById calls. That pass returns a complete binding, or throws naming the first id that has
 * no matching view. The rating widget comes from an external UI library, so rbLevel has that
 * library's RatingBar type rather than the platform's.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import top.renvaza.duanju.R;

public final class ItemMyExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RatingBar rbLevel;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGiveTicket;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMonthInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  /**
   * Private so that a binding cannot exist with any field unset; bind supplies all eleven views.
   */
  private ItemMyExpandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RatingBar rbLevel, @NonNull RelativeLayout rlInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvGiveTicket, @NonNull TextView tvLevel, @NonNull TextView tvMonthInfo,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rbLevel = rbLevel;
    this.rlInfo = rlInfo;
    this.tvAddress = tvAddress;
    this.tvGiveTicket = tvGiveTicket;
    this.tvLevel = tvLevel;
    this.tvMonthInfo = tvMonthInfo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind searched, so every field is a descendant of it or the root
    // itself.
    return rootView;
  }

  @NonNull
  public static ItemMyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root's size then depends on
    // who adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent; the parent, when present,
    // still provides layout params for the root.
    View root = inflater.inflate(R.layout.item_my_expand, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyExpandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rb_level;
      // Resolved as the library RatingBar; a view with this id of another class would fail the
      // assignment with a ClassCastException instead of being reported as missing.
      RatingBar rbLevel = rootView.findViewById(id);
      if (rbLevel == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_give_ticket;
      TextView tvGiveTicket = rootView.findViewById(id);
      if (tvGiveTicket == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_month_info;
      TextView tvMonthInfo = rootView.findViewById(id);
      if (tvMonthInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All eleven ids were found; the cast assumes item_my_expand's root element is a
      // ConstraintLayout.
      return new ItemMyExpandBinding((ConstraintLayout) rootView, ivLogo, rbLevel, rlInfo,
          tvAddress, tvGiveTicket, tvLevel, tvMonthInfo, tvName, tvPhone, tvStatus, viewLine);
    }
    // id is left at the failed lookup, so a layout lacking tv_phone produces a message ending in
    // package:id/tv_phone, even though nine views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
