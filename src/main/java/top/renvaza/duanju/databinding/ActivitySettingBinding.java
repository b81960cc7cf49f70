/*
 * Binds the activity_setting layout: an exit button, six SuperTextView rows and a TitleBar under a
 * LinearLayout root. Callers either inflate through one of the two inflate methods or pass an
 * existing tree to bind, and bind resolves all eight views before building the holder. The holder
 * is immutable, and getRoot returns the same tree the caller should set as content or attach. If a
 * view is absent, bind stops at the first missing ID in lookup order and throws, so no partly
 * filled binding is ever returned.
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

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import top.renvaza.duanju.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root LinearLayout; it is not exposed as a field of its own, only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final SuperTextView stvAbout;

  @NonNull
  public final SuperTextView stvAccount;

  @NonNull
  public final SuperTextView stvClearCache;

  @NonNull
  public final SuperTextView stvFeedback;

  @NonNull
  public final SuperTextView stvPersonalData;

  @NonNull
  public final SuperTextView stvTeenagerMode;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so the only way to get an instance is bind, after all eight views have been found.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull SuperTextView stvAbout, @NonNull SuperTextView stvAccount,
      @NonNull SuperTextView stvClearCache, @NonNull SuperTextView stvFeedback,
      @NonNull SuperTextView stvPersonalData, @NonNull SuperTextView stvTeenagerMode,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.stvAbout = stvAbout;
    this.stvAccount = stvAccount;
    this.stvClearCache = stvClearCache;
    this.stvFeedback = stvFeedback;
    this.stvPersonalData = stvPersonalData;
    this.stvTeenagerMode = stvTeenagerMode;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params that fit the parent, then
    // the view is attached manually below when asked.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, exit button first and title bar last, which decides which ID is
      // reported when several are missing.
      id = R.id.btn_exit;
      Button btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      // The six SuperTextView rows are each checked separately; dropping any one of these IDs from
      // the layout makes every bind call throw.
      id = R.id.stv_about;
      SuperTextView stvAbout = rootView.findViewById(id);
      if (stvAbout == null) {
        break missingId;
      }

      id = R.id.stv_account;
      SuperTextView stvAccount = rootView.findViewById(id);
      if (stvAccount == null) {
        break missingId;
      }

      id = R.id.stv_clear_cache;
      SuperTextView stvClearCache = rootView.findViewById(id);
      if (stvClearCache == null) {
        break missingId;
      }

      id = R.id.stv_feedback;
      SuperTextView stvFeedback = rootView.findViewById(id);
      if (stvFeedback == null) {
        break missingId;
      }

      id = R.id.stv_personal_data;
      SuperTextView stvPersonalData = rootView.findViewById(id);
      if (stvPersonalData == null) {
        break missingId;
      }

      id = R.id.stv_teenager_mode;
      SuperTextView stvTeenagerMode = rootView.findViewById(id);
      if (stvTeenagerMode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the layout's root type; any other root makes this
      // throw ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, btnExit, stvAbout, stvAccount,
          stvClearCache, stvFeedback, stvPersonalData, stvTeenagerMode, titleBar);
    }
    // The resource name, in package:type/entry form, of the first view that could not be found
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
