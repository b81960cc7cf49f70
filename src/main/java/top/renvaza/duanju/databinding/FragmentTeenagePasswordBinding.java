/*
 * Holds typed references to the fragment_teenage_password layout: a confirm button, a CodeEditText
 * and the LinearLayout root. inflate creates the tree and passes it to bind, which looks up the
 * two child views by id and throws on the first one missing.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvovex.project.view.CodeEditText;

import top.renvaza.duanju.R;

public final class FragmentTeenagePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CodeEditText etVerificationCode;

  @NonNull
  public final LinearLayout llParent;

  private FragmentTeenagePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CodeEditText etVerificationCode,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etVerificationCode = etVerificationCode;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeenagePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenagePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teenage_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenagePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // Lookups run in a fixed order, btnConfirm then etVerificationCode, which decides which id
      // the exception names when both are absent.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      CodeEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // llParent is not looked up. It is the root itself cast to LinearLayout, so llParent and
      // getRoot() return the same object, and this step cannot trigger the missing-view exception.
      LinearLayout llParent = (LinearLayout) rootView;

      return new FragmentTeenagePasswordBinding((LinearLayout) rootView, btnConfirm,
          etVerificationCode, llParent);
    }
    // getResourceName gives the id's full resource name, so the message shows an entry such as
    // id/etVerificationCode instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
