/*
 * Wraps the account layout: it inflates that layout or takes an existing view, then looks up four
 * SuperTextView views by ID and holds them in final fields beside the root LinearLayout. Both
 * inflate overloads end in bind, so every instance comes from the same set of lookups. A missing
 * view fails at once with a NullPointerException, so no half-filled object is ever returned.
 * Callers read the public fields after construction, and nothing here changes them later.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import top.renvaza.duanju.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvCancelAccount;

  @NonNull
  public final SuperTextView stvEmail;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvWx;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvCancelAccount, @NonNull SuperTextView stvEmail,
      @NonNull SuperTextView stvPhone, @NonNull SuperTextView stvWx) {
    this.rootView = rootView;
    this.stvCancelAccount = stvCancelAccount;
    this.stvEmail = stvEmail;
    this.stvPhone = stvPhone;
    this.stvWx = stvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching happens
    // separately below, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stv_cancel_account;
      SuperTextView stvCancelAccount = rootView.findViewById(id);
      if (stvCancelAccount == null) {
        break missingId;
      }

      id = R.id.stv_email;
      SuperTextView stvEmail = rootView.findViewById(id);
      if (stvEmail == null) {
        break missingId;
      }

      id = R.id.stv_phone;
      SuperTextView stvPhone = rootView.findViewById(id);
      if (stvPhone == null) {
        break missingId;
      }

      id = R.id.stv_wx;
      SuperTextView stvWx = rootView.findViewById(id);
      if (stvWx == null) {
        break missingId;
      }

      return new ActivityAccountBinding((LinearLayout) rootView, stvCancelAccount, stvEmail,
          stvPhone, stvWx);
    }
    // id still holds the lookup that failed, so the message names it; for example, it ends in
    // id/stv_email when the email view is absent. Checks run in field order, and only the first
    // gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
