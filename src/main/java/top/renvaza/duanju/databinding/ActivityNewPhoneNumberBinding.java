/*
 * Wraps the ConstraintLayout root of the activity_new_phone_number layout together with its
 * button, text field and back image. inflate builds the layout and delegates to bind. bind looks
 * up each child and either returns a binding whose fields are all non-null or throws naming the
 * first id it did not find.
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

public final class ActivityNewPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnObtain;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  private ActivityNewPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnObtain, @NonNull EditText etPhoneNumber, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnObtain = btnObtain;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the view is added to it after inflation
    // and only then bound.
    View root = inflater.inflate(R.layout.activity_new_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is btn_obtain, et_phone_number, iv_back. When several are missing, only the
    // earliest in this order appears in the exception.
    missingId: {
      id = R.id.btn_obtain;
      Button btnObtain = rootView.findViewById(id);
      if (btnObtain == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or this cast throws
      // ClassCastException.
      return new ActivityNewPhoneNumberBinding((ConstraintLayout) rootView, btnObtain,
          etPhoneNumber, ivBack);
    }
    // If, say, iv_back alone is missing, id still holds R.id.iv_back here, and the message ends
    // with its resource name, of the form package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
