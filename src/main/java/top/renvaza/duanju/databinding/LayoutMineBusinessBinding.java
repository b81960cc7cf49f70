/*
 * Binds the layout_mine_business layout to typed fields: an XUIRelativeLayout root, a RoundButton,
 * a CustomScrollBarView, a HorizontalScrollView and ten TextViews. Both inflate methods hand the
 * inflated tree to bind. bind resolves each view by ID in declaration order and passes them to the
 * private constructor; rlBusiness is not looked up but taken from the root itself. The fields are
 * final and set once, so the binding refers to the same views for its whole life. A missing ID
 * stops bind with a NullPointerException naming it, so no binding exists with a null field.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.ixvovex.project.view.CustomScrollBarView;

import top.renvaza.duanju.R;

public final class LayoutMineBusinessBinding implements ViewBinding {
  @NonNull
  private final XUIRelativeLayout rootView;

  @NonNull
  public final RoundButton btnUnbindBusiness;

  @NonNull
  public final CustomScrollBarView customScrollbarBusiness;

  /**
   * Same object as rootView; bind assigns it from the root, so getRoot() and rlBusiness are
   * interchangeable.
   */
  @NonNull
  public final XUIRelativeLayout rlBusiness;

  /**
   * A HorizontalScrollView hosts a single direct child, so anything it scrolls sits inside that
   * one child in the layout.
   */
  @NonNull
  public final HorizontalScrollView svBusiness;

  @NonNull
  public final TextView tvBusinessContribution;

  @NonNull
  public final TextView tvBusinessIncome;

  @NonNull
  public final TextView tvBusinessLevel;

  @NonNull
  public final TextView tvBusinessMyExpand;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvBusinessQrcode;

  @NonNull
  public final TextView tvBusinessTicketManagement;

  @NonNull
  public final TextView tvBusinessVerification;

  @NonNull
  public final TextView tvBusinessVerificationManagement;

  @NonNull
  public final TextView tvBusinessVip;

  /**
   * Private; bind is the only caller, and it passes a view for every parameter only after all
   * lookups have succeeded.
   */
  private LayoutMineBusinessBinding(@NonNull XUIRelativeLayout rootView,
      @NonNull RoundButton btnUnbindBusiness,
      @NonNull CustomScrollBarView customScrollbarBusiness,
      @NonNull XUIRelativeLayout rlBusiness, @NonNull HorizontalScrollView svBusiness,
      @NonNull TextView tvBusinessContribution, @NonNull TextView tvBusinessIncome,
      @NonNull TextView tvBusinessLevel, @NonNull TextView tvBusinessMyExpand,
      @NonNull TextView tvBusinessName, @NonNull TextView tvBusinessQrcode,
      @NonNull TextView tvBusinessTicketManagement, @NonNull TextView tvBusinessVerification,
      @NonNull TextView tvBusinessVerificationManagement, @NonNull TextView tvBusinessVip) {
    this.rootView = rootView;
    this.btnUnbindBusiness = btnUnbindBusiness;
    this.customScrollbarBusiness = customScrollbarBusiness;
    this.rlBusiness = rlBusiness;
    this.svBusiness = svBusiness;
    this.tvBusinessContribution = tvBusinessContribution;
    this.tvBusinessIncome = tvBusinessIncome;
    this.tvBusinessLevel = tvBusinessLevel;
    this.tvBusinessMyExpand = tvBusinessMyExpand;
    this.tvBusinessName = tvBusinessName;
    this.tvBusinessQrcode = tvBusinessQrcode;
    this.tvBusinessTicketManagement = tvBusinessTicketManagement;
    this.tvBusinessVerification = tvBusinessVerification;
    this.tvBusinessVerificationManagement = tvBusinessVerificationManagement;
    this.tvBusinessVip = tvBusinessVip;
  }

  @Override
  @NonNull
  public XUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are applied to the root at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so the inflater returns the inflated root instead of parent. parent is
    // used only to build LayoutParams, and the explicit addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_mine_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineBusinessBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves it holding the ID of the view that was not
    // found.
    int id;
    // Each break skips the constructor and lands on the throw after the block; the return runs
    // only when all thirteen looked-up views exist.
    missingId: {
      id = R.id.btn_unbind_business;
      RoundButton btnUnbindBusiness = rootView.findViewById(id);
      if (btnUnbindBusiness == null) {
        break missingId;
      }

      id = R.id.custom_scrollbar_business;
      CustomScrollBarView customScrollbarBusiness = rootView.findViewById(id);
      if (customScrollbarBusiness == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID. A root that is not an XUIRelativeLayout throws
      // ClassCastException here, after the two earlier lookups have already run.
      XUIRelativeLayout rlBusiness = (XUIRelativeLayout) rootView;

      id = R.id.sv_business;
      HorizontalScrollView svBusiness = rootView.findViewById(id);
      if (svBusiness == null) {
        break missingId;
      }

      id = R.id.tv_business_contribution;
      TextView tvBusinessContribution = rootView.findViewById(id);
      if (tvBusinessContribution == null) {
        break missingId;
      }

      id = R.id.tv_business_income;
      TextView tvBusinessIncome = rootView.findViewById(id);
      if (tvBusinessIncome == null) {
        break missingId;
      }

      id = R.id.tv_business_level;
      TextView tvBusinessLevel = rootView.findViewById(id);
      if (tvBusinessLevel == null) {
        break missingId;
      }

      id = R.id.tv_business_my_expand;
      TextView tvBusinessMyExpand = rootView.findViewById(id);
      if (tvBusinessMyExpand == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = rootView.findViewById(id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_business_qrcode;
      TextView tvBusinessQrcode = rootView.findViewById(id);
      if (tvBusinessQrcode == null) {
        break missingId;
      }

      id = R.id.tv_business_ticket_management;
      TextView tvBusinessTicketManagement = rootView.findViewById(id);
      if (tvBusinessTicketManagement == null) {
        break missingId;
      }

      id = R.id.tv_business_verification;
      TextView tvBusinessVerification = rootView.findViewById(id);
      if (tvBusinessVerification == null) {
        break missingId;
      }

      id = R.id.tv_business_verification_management;
      TextView tvBusinessVerificationManagement = rootView.findViewById(id);
      if (tvBusinessVerificationManagement == null) {
        break missingId;
      }

      id = R.id.tv_business_vip;
      TextView tvBusinessVip = rootView.findViewById(id);
      if (tvBusinessVip == null) {
        break missingId;
      }

      return new LayoutMineBusinessBinding((XUIRelativeLayout) rootView, btnUnbindBusiness,
          customScrollbarBusiness, rlBusiness, svBusiness, tvBusinessContribution, tvBusinessIncome,
          tvBusinessLevel, tvBusinessMyExpand, tvBusinessName, tvBusinessQrcode,
          tvBusinessTicketManagement, tvBusinessVerification, tvBusinessVerificationManagement,
          tvBusinessVip);
    }
    // getResourceName gives the package:type/entry name of id. For example, if tv_business_qrcode
    // is absent, the checks through tv_business_name pass, the break leaves id as
    // R.id.tv_business_qrcode, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
