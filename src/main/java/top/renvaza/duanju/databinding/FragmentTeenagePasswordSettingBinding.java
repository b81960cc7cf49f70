/*
 * Holds typed references to the fragment_teenage_password_setting layout: a next button, a
 * CodeEditText, a title TextView and the LinearLayout root. inflate builds the tree and passes it
 * to bind. bind resolves btnNext, etVerificationCode and tvTitle in that order and throws on the
 * first one missing.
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

public final class FragmentTeenagePasswordSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CodeEditText etVerificationCode;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTitle;

  private FragmentTeenagePasswordSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull CodeEditText etVerificationCode,
      @NonNull LinearLayout llParent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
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
  public static FragmentTeenagePasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeenagePasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. The return value
    // is the layout root in either case.
    View root = inflater.inflate(R.layout.fragment_teenage_password_setting, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeenagePasswordSettingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      // findViewById also matches the root itself and searches its descendants. A view with this
      // id but of another class throws ClassCastException on assignment.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      CodeEditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup, so llParent and getRoot() are the same
      // LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTeenagePasswordSettingBinding((LinearLayout) rootView, btnNext,
          etVerificationCode, llParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the name from getResourceName, for example
    // one ending in id/btnNext when the button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
