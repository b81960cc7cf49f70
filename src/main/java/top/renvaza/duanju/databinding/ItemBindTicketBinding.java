/*
 * Holds typed references to the item_bind_ticket layout under a RelativeLayout root: a CheckBox, a
 * ConstraintLayout, a LinearLayout and five TextViews. inflate creates the tree and passes it to
 * bind. bind resolves all eight views by id in a fixed order, starting with cbSelect, and returns
 * a binding only when every one is found. Each field is final and non-null on any instance that
 * bind returns.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemBindTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketValidity;

  private ItemBindTicketBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llBottom, @NonNull TextView tvPrice,
      @NonNull TextView tvTag, @NonNull TextView tvTicketCount, @NonNull TextView tvTicketName,
      @NonNull TextView tvTicketValidity) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clTop = clTop;
    this.llBottom = llBottom;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketName = tvTicketName;
    this.tvTicketValidity = tvTicketValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When non-null, the parent only supplies layout params at this step. addView below attaches
    // the root when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_bind_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindTicketBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbSelect;
      // findViewById searches the root and all descendants. A view with this id but of another
      // class throws ClassCastException on assignment instead of reaching the null check.
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      // Bound from the snake-case id ll_bottom into the field llBottom; the other ids here match
      // their field names.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTicketCount;
      TextView tvTicketCount = rootView.findViewById(id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tvTicketName;
      TextView tvTicketName = rootView.findViewById(id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.tvTicketValidity;
      TextView tvTicketValidity = rootView.findViewById(id);
      if (tvTicketValidity == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemBindTicketBinding((RelativeLayout) rootView, cbSelect, clTop, llBottom,
          tvPrice, tvTag, tvTicketCount, tvTicketName, tvTicketValidity);
    }
    // Example: if cbSelect is absent, id stays R.id.cbSelect, no other view is searched, and the
    // message names the cbSelect entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
