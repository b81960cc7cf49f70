/*
 * Binds the signature-editing layout, a LinearLayout root with one EditText and a TitleBar. Both
 * inflate overloads end in bind, which fetches et_signature and then title_bar. It returns a
 * filled binding or throws a NullPointerException that names the missing ID.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import top.renvaza.duanju.R;

public final class ActivityChangeSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final TitleBar titleBar;

  private ActivityChangeSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSignature, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etSignature = etSignature;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the root take the parent's layout parameters.
    // Attachment, if requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSignatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_signature;
      EditText etSignature = rootView.findViewById(id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This is reached only when both views were found; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityChangeSignatureBinding((LinearLayout) rootView, etSignature, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
