/*
 * Holds a reference to the single TextView of the item_episode_interval layout. inflate builds the
 * tree and passes its root to bind, which finds the view by id or throws a NullPointerException
 * naming it. getRoot returns the outer RelativeLayout.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemEpisodeIntervalBinding implements ViewBinding {

  @NonNull
  public final TextView tv;

  private ItemEpisodeIntervalBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Set only in the constructor, so it is assigned before any caller can reach getRoot.
   */
  private final RelativeLayout rootView;

  @NonNull
  public static ItemEpisodeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_episode_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeIntervalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // With only one lookup, any failure reports this id.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemEpisodeIntervalBinding((RelativeLayout) rootView, tv);
    }
    // The stored id is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
