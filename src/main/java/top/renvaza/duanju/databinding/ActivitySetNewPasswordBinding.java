/*
 * Binds the activity_set_new_password layout, which holds a confirm button, two password fields
 * and a back icon under a ConstraintLayout root. inflate builds the tree and hands it to bind.
 * bind finds each view by ID in a fixed order and either returns a holder with all four set or
 * throws, naming the first ID it could not find.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ActivitySetNewPasswordBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; unlike some sibling layouts, it is not also exposed as
   * a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageView ivBack;

  private ActivitySetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etPassword, @NonNull EditText etPasswordAgain,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params that fit the parent;
    // attachment, when asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // btn_confirm is checked first, so if several views are absent this is the ID the exception
      // names.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = rootView.findViewById(id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; a different root type ends in
      // ClassCastException rather than the missing-view message.
      return new ActivitySetNewPasswordBinding((ConstraintLayout) rootView, btnConfirm, etPassword,
          etPasswordAgain, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
