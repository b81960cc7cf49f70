/*
 * Binds the activity_change_phone_verification_code layout, whose root is a ConstraintLayout. It
 * exposes a CodeEditText, an ImageView, three TextViews and the root again as clParent. inflate
 * builds the tree and calls bind. bind casts the root first, then looks up the five children by ID
 * and throws, naming the first one absent.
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

public final class ActivityChangePhoneVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clParent is the same object as rootView, not a separate child, so getRoot() and clParent
   * always return the same view.
   */
  @NonNull
  public final ConstraintLayout clParent;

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

  private ActivityChangePhoneVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull CodeEditText etVerificationCode,
      @NonNull ImageView ivBack, @NonNull TextView tvResendHint, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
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
  public static ActivityChangePhoneVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clParent, so it is cast before any lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any missing-ID check runs.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // From here on, id tracks the current lookup, so a break reports, for example,
      // et_verification_code when the code field is absent.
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

      // rootView is cast again for the root field; both arguments refer to the same
      // ConstraintLayout.
      return new ActivityChangePhoneVerificationCodeBinding((ConstraintLayout) rootView, clParent,
          etVerificationCode, ivBack, tvResendHint, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
