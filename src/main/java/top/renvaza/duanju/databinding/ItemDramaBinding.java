/*
 * Holds fixed references to the two child views of the item_drama layout, a NestedRecyclerView and
 * a title TextView. inflate builds the tree and passes its root to bind, which looks up both by id
 * and throws a NullPointerException naming the first one missing. getRoot returns the outer
 * LinearLayout.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvovex.project.view.NestedRecyclerView;

import top.renvaza.duanju.R;

public final class ItemDramaBinding implements ViewBinding {

  @NonNull
  public final NestedRecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private ItemDramaBinding(@NonNull LinearLayout rootView, @NonNull NestedRecyclerView rv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Assigned in the constructor, so its position after getRoot has no effect on what getRoot
   * returns.
   */
  private final LinearLayout rootView;

  @NonNull
  public static ItemDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; any attachment is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.rv;
      // Checked first, so when both views are missing the message names this one.
      NestedRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other outer element throws ClassCastException.
      return new ItemDramaBinding((LinearLayout) rootView, rv, tvTitle);
    }
    // Converts the int id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
