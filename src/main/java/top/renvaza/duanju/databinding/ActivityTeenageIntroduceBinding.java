/*
 * Binds the activity_teenage_introduce layout: a FrameLayout container, a back icon and the root
 * LinearLayout, which is also exposed as llParent. inflate builds the tree and passes it to bind,
 * which looks up the two child views by ID and reuses the root for the third field. Only the two
 * looked-up views can trigger the missing-view exception.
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

public final class ActivityTeenageIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as the root; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  private ActivityTeenageIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenageIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenageIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching supplies layout params that fit the parent;
    // the addView step below does the attaching.
    View root = inflater.inflate(R.layout.activity_teenage_introduce, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenageIntroduceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself, but the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ActivityTeenageIntroduceBinding((LinearLayout) rootView, flContainer, ivBack,
          llParent);
    }
    // Only fl_container or iv_back can be named here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
