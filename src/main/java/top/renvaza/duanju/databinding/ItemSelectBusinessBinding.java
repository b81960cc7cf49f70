/*
 * Wraps one inflated item_select_business layout and keeps direct references to its logo, rating
 * bar, info block, text views and divider, so callers do not have to repeat view lookups. Both
 * inflate overloads end in bind. bind walks the tree once and calls the private constructor only
 * after every required view is found, so a returned binding always has all ten view fields set.
 * The root must be a ConstraintLayout because bind casts it to that type.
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

public final class ItemSelectBusinessBinding implements ViewBinding {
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
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMonthInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelectBusiness;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view before
   * this runs.
   */
  private ItemSelectBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RatingBar rbLevel, @NonNull RelativeLayout rlInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvLevel, @NonNull TextView tvMonthInfo, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSelectBusiness, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rbLevel = rbLevel;
    this.rlInfo = rlInfo;
    this.tvAddress = tvAddress;
    this.tvLevel = tvLevel;
    this.tvMonthInfo = tvMonthInfo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSelectBusiness = tvSelectBusiness;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be resolved, and attaching is done by hand below;
    // parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBusinessBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // findViewById searches the root and all its descendants, so a view with this id anywhere in
      // the item passes the check.
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // If iv_logo was found but this lookup fails, the break leaves id set to rb_level, so the
      // exception names that view and no later lookup is tried.
      id = R.id.rb_level;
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

      id = R.id.tv_select_business;
      TextView tvSelectBusiness = rootView.findViewById(id);
      if (tvSelectBusiness == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child lookup succeeded.
      return new ItemSelectBusinessBinding((ConstraintLayout) rootView, ivLogo, rbLevel, rlInfo,
          tvAddress, tvLevel, tvMonthInfo, tvName, tvPhone, tvSelectBusiness, viewLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
