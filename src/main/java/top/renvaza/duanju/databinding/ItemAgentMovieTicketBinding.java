/*
 * Holds typed references to the item_agent_movie_ticket layout under a FrameLayout root: a
 * ConstraintLayout, a LinearLayout and six TextViews. inflate creates the tree and hands it to
 * bind. bind finds all eight views by id in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first absent id. Fields are final and set only by the
 * private constructor, so a binding never changes which views it refers to.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemAgentMovieTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvGiveBusiness;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketValidity;

  private ItemAgentMovieTicketBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llBottom, @NonNull TextView tvFree,
      @NonNull TextView tvGiveBusiness, @NonNull TextView tvPrice,
      @NonNull TextView tvTicketCount, @NonNull TextView tvTicketName,
      @NonNull TextView tvTicketValidity) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.llBottom = llBottom;
    this.tvFree = tvFree;
    this.tvGiveBusiness = tvGiveBusiness;
    this.tvPrice = tvPrice;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketName = tvTicketName;
    this.tvTicketValidity = tvTicketValidity;
  }

  /**
   * Returns the root typed as FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentMovieTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentMovieTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params. addView below does
    // the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_agent_movie_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentMovieTicketBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      // Resource ids here mix styles: ll_bottom and tv_free map to the fields llBottom and tvFree,
      // while the rest share their field names. A renamed id must therefore be changed here too.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvGiveBusiness;
      TextView tvGiveBusiness = rootView.findViewById(id);
      if (tvGiveBusiness == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      // This is the last lookup. If only this view is absent, seven views have been found and
      // discarded before the throw, and the message names the tvTicketValidity entry.
      id = R.id.tvTicketValidity;
      TextView tvTicketValidity = rootView.findViewById(id);
      if (tvTicketValidity == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a FrameLayout.
      return new ItemAgentMovieTicketBinding((FrameLayout) rootView, clTop, llBottom, tvFree,
          tvGiveBusiness, tvPrice, tvTicketCount, tvTicketName, tvTicketValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
