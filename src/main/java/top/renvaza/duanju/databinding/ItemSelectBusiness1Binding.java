/*
 * Binds the item_select_business1 layout to eleven typed view fields under a ConstraintLayout
 * root. This layout carries a tvSelect text view and, unlike item_my_expand, no tvGiveTicket. Both
 * inflate overloads route the inflated root through bind. bind looks up the ids in a fixed order
 * and returns a complete binding or throws on the first absent one. Fields are final and public,
 * so callers read the views directly but cannot swap them.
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

public final class ItemSelectBusiness1Binding implements ViewBinding {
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
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  /**
   * Private so no binding can exist with a field unset; bind passes all eleven views.
   */
  private ItemSelectBusiness1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull RatingBar rbLevel, @NonNull RelativeLayout rlInfo,
      @NonNull TextView tvAddress, @NonNull TextView tvLevel, @NonNull TextView tvMonthInfo,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSelect,
      @NonNull TextView tvStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rbLevel = rbLevel;
    this.rlInfo = rlInfo;
    this.tvAddress = tvAddress;
    this.tvLevel = tvLevel;
    this.tvMonthInfo = tvMonthInfo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSelect = tvSelect;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind searched; every field view lies within it.
    return rootView;
  }

  @NonNull
  public static ItemSelectBusiness1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBusiness1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns this item's root, which bind then searches; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_select_business1, parent, false);
    if (attachToParent) {
      // attachToParent true only works with a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBusiness1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rb_level;
      // The external library's RatingBar; a view of another class under rb_level fails the
      // assignment with a ClassCastException rather than the missing-view message.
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

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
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

      // All ids were found; the cast assumes the layout's root element is a ConstraintLayout.
      return new ItemSelectBusiness1Binding((ConstraintLayout) rootView, ivLogo, rbLevel, rlInfo,
          tvAddress, tvLevel, tvMonthInfo, tvName, tvPhone, tvSelect, tvStatus, viewLine);
    }
    // If tv_select is the first id missing, the eight lookups before it pass and the message ends
    // with package:id/tv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
