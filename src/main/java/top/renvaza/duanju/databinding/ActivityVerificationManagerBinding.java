/*
 * Binds the activity_verification_manager layout: a RecyclerView, a SwitchButton and a
 * SwipeRefreshLayout under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up the three views by ID in a fixed order, returning the holder only when all are
 * present and otherwise throwing with the first missing ID.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import top.renvaza.duanju.R;

public final class ActivityVerificationManagerBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot; there is no TitleBar field in this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchButton sb;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Private; bind is the only caller, after all three lookups succeed.
   */
  private ActivityVerificationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull SwitchButton sb, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.sb = sb;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_verification_manager, parent, false);
    // When true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // Lookups run rv, sb, srl, and the first null stops the block.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sb;
      SwitchButton sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // Needs a LinearLayout root for this cast, or bind throws ClassCastException.
      return new ActivityVerificationManagerBinding((LinearLayout) rootView, rv, sb, srl);
    }
    // The readable package:type/entry name of the failed ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
