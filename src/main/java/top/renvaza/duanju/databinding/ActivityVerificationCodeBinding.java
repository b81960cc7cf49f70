/*
 * Binds the activity_verification_code layout: a CodeEditText for entering the code, a back icon
 * and three TextViews under a ConstraintLayout root. The two inflate methods build the tree and
 * hand it to bind. bind checks five IDs in a fixed order and returns a fully filled holder, or
 * throws NullPointerException naming the first ID it could not find. Callers then read the views
 * from the public final fields and use getRoot as the content view.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvovex.project.view.CodeEditText;

import top.renvaza.duanju.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  /**
   * Root ConstraintLayout; reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CodeEditText, so the view found under this ID must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CodeEditText etVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvResendHint;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeEditText etVerificationCode, @NonNull ImageView ivBack,
      @NonNull TextView tvResendHint, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.tvResendHint = tvResendHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching yields layout params that fit the parent; the
    // attach step, if requested, follows.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The code field is looked up first, so it is reported ahead of any other missing view.
      id = R.id.et_verification_code;
      CodeEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_resend_hint;
      TextView tvResendHint = rootView.findViewById(id);
      if (tvResendHint == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise bind throws
      // ClassCastException after all lookups passed.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, etVerificationCode,
          ivBack, tvResendHint, tvSubtitle, tvTitle);
    }
    // Builds the message from the package:type/entry name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
