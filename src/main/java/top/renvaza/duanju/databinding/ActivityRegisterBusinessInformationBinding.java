/*
 * Binds the activity_register_business_information layout: a button, an agreement checkbox and its
 * text, three text fields and two image views, all under a ConstraintLayout root. inflate creates
 * the view tree, optionally adds it to a parent, then hands it to bind. bind looks up the eight
 * children in a fixed order, breaking out at the first null. It then reports that child's resource
 * name in a NullPointerException. Only when all eight resolve does it call the private
 * constructor, so the public fields are never null.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ActivityRegisterBusinessInformationBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout. getRoot returns it so the caller can
   * show or attach the whole form.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etAbbreviation;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ActivityRegisterBusinessInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull CheckBox cbAgreement, @NonNull EditText etAbbreviation,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etAbbreviation = etAbbreviation;
    this.etAddress = etAddress;
    this.etName = etName;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBusinessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment, such as setting it as an activity's content, to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater does not attach; the explicit addView
    // below does, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_business_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBusinessInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are missing: the first absent
    // one in order, starting with btn_login.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      // The view must be a CheckBox; a different type throws ClassCastException here rather than
      // reaching the missing-id message.
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_abbreviation;
      EditText etAbbreviation = rootView.findViewById(id);
      if (etAbbreviation == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityRegisterBusinessInformationBinding((ConstraintLayout) rootView, btnLogin,
          cbAgreement, etAbbreviation, etAddress, etName, ivAdd, ivBack, tvAgreement);
    }
    // For example, if et_address is the first child not found, id holds R.id.et_address and the
    // message ends with a name of the form package:id/et_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
