/*
 * Holds typed references to the fragment_teenage_password_reconfirm layout: a confirm button, a
 * CodeEditText, a title TextView and the LinearLayout root. inflate creates the tree and hands it
 * to bind. bind finds the three child views by id and either returns a full binding or throws,
 * naming the first absent id.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvovex.project.view.CodeEditText;

import top.renvaza.duanju.R;

public final class FragmentTeenagePasswordReconfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CodeEditText etVerificationCode;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTitle;

  private FragmentTeenagePasswordReconfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CodeEditText etVerificationCode,
      @NonNull LinearLayout llParent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etVerificationCode = etVerificationCode;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenagePasswordReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenagePasswordReconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_teenage_password_reconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenagePasswordReconfirmBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      CodeEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // llParent is the root cast to LinearLayout, not a lookup, so it is the same object as
      // getRoot(). Its position between the lookups does not affect which id gets reported.
      LinearLayout llParent = (LinearLayout) rootView;

      // Example: if etVerificationCode exists but tvTitle does not, the break leaves id at
      // R.id.tvTitle and the exception names that entry.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new FragmentTeenagePasswordReconfirmBinding((LinearLayout) rootView, btnConfirm,
          etVerificationCode, llParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
