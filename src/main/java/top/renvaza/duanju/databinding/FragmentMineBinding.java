/*
 * Gives typed access to the fragment_mine layout: a FrameLayout, three ImageViews and an inner
 * LinearLayout found by id, plus the root LinearLayout. llParent is the root itself, so it and
 * getRoot return the same object. Callers use either inflate method, which passes the new root to
 * bind, or call bind directly. bind builds the object only after all five id lookups succeed, and
 * otherwise throws naming the first missing id.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMine;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Set by casting the root in bind, not by an id lookup, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Private so that instances exist only after bind has checked every lookup.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMine,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivScan, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.flMine = flMine;
    this.ivCustomer = ivCustomer;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.llParent = llParent;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next line so that bind is given the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable holds the id of the current lookup, so a break reports that view. For
    // example, if fl_mine and iv_customer are found but iv_scan is not, the message names iv_scan,
    // and iv_setting and ll_top are never checked.
    missingId: {
      id = R.id.fl_mine;
      FrameLayout flMine = rootView.findViewById(id);
      if (flMine == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a non-LinearLayout root throws ClassCastException
      // only after the four earlier ids have all been found.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The first argument and llParent are the same root object.
      return new FragmentMineBinding((LinearLayout) rootView, flMine, ivCustomer, ivScan, ivSetting,
          llParent, llTop);
    }
    // The id is turned into its resource name so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
