/*
 * Binds the activity_set_user_password layout: a login button, an agreement checkbox and its text,
 * three EditTexts and a back icon, all under a ConstraintLayout root. The two inflate methods
 * create the tree and delegate to bind, which looks up all seven views in a fixed order. Either
 * every field comes back non-null or bind throws a NullPointerException that names the first
 * missing ID, so callers never need their own null checks on these fields.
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

public final class ActivitySetUserPasswordBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, handed out by getRoot for use as the activity's content view or to
   * add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private ActivitySetUserPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull CheckBox cbAgreement, @NonNull EditText etName,
      @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull ImageView ivBack,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivBack = ivBack;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater from adding the view itself while still using the
    // parent to build layout params; the attach step below then adds it exactly once.
    View root = inflater.inflate(R.layout.activity_set_user_password, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, and these lookups run in a fixed
      // order, so btn_login is reported first if it is missing.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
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

      // The root must be a ConstraintLayout for this cast; otherwise bind fails with
      // ClassCastException even though every view was found.
      return new ActivitySetUserPasswordBinding((ConstraintLayout) rootView, btnLogin, cbAgreement,
          etName, etPassword, etUsername, ivBack, tvAgreement);
    }
    // Converts the numeric ID of the first failed lookup into a readable package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
