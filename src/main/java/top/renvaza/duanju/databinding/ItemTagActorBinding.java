/*
 * Binds the item_tag_actor layout: a LinearLayout root holding a RadiusImageView and a TextView.
 * inflate builds the tree, bind finds both children, and the private constructor stores them, so a
 * returned binding always has both fields set.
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

import com.xuexiang.xui.widget.imageview.RadiusImageView;

import top.renvaza.duanju.R;

public final class ItemTagActorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivPicture;

  @NonNull
  public final TextView tvTagItem;

  private ItemTagActorBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView ivPicture,
      @NonNull TextView tvTagItem) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvTagItem = tvTagItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagActorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_actor, parent, false);
    // The inflater never attaches; this addView does, and it throws if parent is null while
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagActorBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_picture;
      RadiusImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // Only reached when iv_picture was found; if this lookup fails, id points at tv_tag_item for
      // the message below.
      id = R.id.tv_tag_item;
      TextView tvTagItem = rootView.findViewById(id);
      if (tvTagItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any type other than LinearLayout
      // fails here with ClassCastException.
      return new ItemTagActorBinding((LinearLayout) rootView, ivPicture, tvTagItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
