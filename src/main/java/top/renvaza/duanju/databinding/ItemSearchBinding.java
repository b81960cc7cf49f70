/*
 * Gives typed access to six views of the item_search layout: a tag flow layout, a rounded image
 * and four text views under a LinearLayout root. Callers inflate the layout or pass an existing
 * root to bind. bind checks the ids in a fixed sequence and throws on the first one it cannot
 * resolve. A binding, once returned, always has every field set.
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

import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import top.renvaza.duanju.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowTagLayout ftlTag;

  @NonNull
  public final RadiusImageView ivVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommendFlag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; instances come only from bind once all six views have been found.
   */
  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull FlowTagLayout ftlTag,
      @NonNull RadiusImageView ivVideo, @NonNull TextView tvName,
      @NonNull TextView tvRecommendFlag, @NonNull TextView tvStatus, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ftlTag = ftlTag;
    this.ivVideo = ivVideo;
    this.tvName = tvName;
    this.tvRecommendFlag = tvRecommendFlag;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params are left unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than the parent because attachToRoot is false; attachment, if
    // asked for, follows by hand.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ftl_tag;
      FlowTagLayout ftlTag = rootView.findViewById(id);
      if (ftlTag == null) {
        break missingId;
      }

      id = R.id.iv_video;
      RadiusImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_flag;
      TextView tvRecommendFlag = rootView.findViewById(id);
      if (tvRecommendFlag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // All six lookups passed; the layout's root element must be a LinearLayout for this cast.
      return new ItemSearchBinding((LinearLayout) rootView, ftlTag, ivVideo, tvName, tvRecommendFlag,
          tvStatus, tvSubTitle);
    }
    // For example, a layout lacking tv_sub_title but holding the other five fails only on the last
    // lookup, and the message names tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
