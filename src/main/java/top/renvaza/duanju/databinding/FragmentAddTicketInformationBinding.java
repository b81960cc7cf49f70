/*
 * Binds the fragment_add_ticket_information layout: a LinearLayout root holding twenty-one views.
 * They are a next button, three ClearEditText inputs for goods, name and price, three Guideline
 * markers, a goods container, a RadioGroup with two RadioButtons, five texts and five plain Views.
 * inflate builds the tree and defers to bind, which looks up all twenty-one by id in field order.
 * bind returns a binding only when every one exists, and otherwise throws naming the first absent
 * id.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.edittext.ClearEditText;

import top.renvaza.duanju.R;

public final class FragmentAddTicketInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ClearEditText etGoods;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPrice;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing, yet
   * bind still requires it to be present.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout llGoods;

  /**
   * rb1 and rb2 are looked up by their own ids, separately from rg; bind does not check that they
   * sit inside rg.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewGoods;

  @NonNull
  public final View viewInformation;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewOther;

  @NonNull
  public final View viewSetting;

  /**
   * Takes the root plus all twenty-one children in field order; bind is its only caller, after
   * every lookup has succeeded.
   */
  private FragmentAddTicketInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull ClearEditText etGoods, @NonNull ClearEditText etName,
      @NonNull ClearEditText etPrice, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull LinearLayout llGoods, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioGroup rg, @NonNull TextView tvInformation,
      @NonNull TextView tvOther, @NonNull TextView tvPrice, @NonNull TextView tvSetting,
      @NonNull TextView tvTitle, @NonNull View viewGoods, @NonNull View viewInformation,
      @NonNull View viewLine1, @NonNull View viewOther, @NonNull View viewSetting) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etGoods = etGoods;
    this.etName = etName;
    this.etPrice = etPrice;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.llGoods = llGoods;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rg = rg;
    this.tvInformation = tvInformation;
    this.tvOther = tvOther;
    this.tvPrice = tvPrice;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.viewGoods = viewGoods;
    this.viewInformation = viewInformation;
    this.viewLine1 = viewLine1;
    this.viewOther = viewOther;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTicketInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and is attached to nothing,
    // so the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTicketInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // params while still returning the root itself, which bind needs. Attaching to the parent here
    // would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_add_ticket_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTicketInformationBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one sequential checks share one labeled block. Each assigns id first, so a break
    // leaves it pointing at the failing lookup, and nothing after the first failure is looked up.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_goods;
      // ClearEditText is cast without a type check, so a plain EditText with this id would fail
      // with ClassCastException rather than reach the missing-view path.
      ClearEditText etGoods = (ClearEditText) rootView.findViewById(id);
      if (etGoods == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = (ClearEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      ClearEditText etPrice = (ClearEditText) rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = (LinearLayout) rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = (RadioButton) rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = (RadioButton) rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = (RadioGroup) rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = (TextView) rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = (TextView) rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_goods;
      // These five are taken as plain View, so any widget type with these ids satisfies bind; only
      // their absence makes it fail.
      View viewGoods = rootView.findViewById(id);
      if (viewGoods == null) {
        break missingId;
      }

      id = R.id.view_information;
      View viewInformation = rootView.findViewById(id);
      if (viewInformation == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_other;
      View viewOther = rootView.findViewById(id);
      if (viewOther == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = rootView.findViewById(id);
      if (viewSetting == null) {
        break missingId;
      }

      // The single cast of the root happens here, after all lookups, so a non-LinearLayout root
      // fails only once every child has been found.
      return new FragmentAddTicketInformationBinding((LinearLayout) rootView, btnNext, etGoods,
          etName, etPrice, guideline1, guideline2, guideline3, llGoods, rb1, rb2, rg, tvInformation,
          tvOther, tvPrice, tvSetting, tvTitle, viewGoods, viewInformation, viewLine1, viewOther,
          viewSetting);
    }
    // For example, if every view up to tv_setting exists but tv_title does not, id is
    // R.id.tv_title and the message ends with a name like package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
