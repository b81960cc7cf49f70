/*
 * Binds the item_video_home layout, a ConstraintLayout root holding a RadiusImageView and four
 * TextViews, to typed public fields. Both inflate methods route the inflated tree to bind. bind
 * resolves every view by ID in declaration order and passes them to the private constructor, so
 * each field is non-null once a binding exists.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

import top.renvaza.duanju.R;

public final class ItemVideoHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivVideo;

  @NonNull
  public final TextView tvPlayNumber;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView ivVideo,
      @NonNull TextView tvPlayNumber, @NonNull TextView tvSubTitle, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.tvPlayNumber = tvPlayNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflation applies no container LayoutParams to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps root as the inflated layout rather
    // than the parent. The explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHomeBinding bind(@NonNull View rootView) {
    // Reassigned before each findViewById, so when a lookup returns null it identifies which view
    // is missing.
    int id;
    missingId: {
      id = R.id.iv_video;
      RadiusImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_play_number;
      TextView tvPlayNumber = rootView.findViewById(id);
      if (tvPlayNumber == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoHomeBinding((ConstraintLayout) rootView, ivVideo, tvPlayNumber,
          tvSubTitle, tvTag, tvTitle);
    }
    // Reports only the first missing view. With tv_tag and tv_title both absent, the break at
    // tv_tag leaves id as R.id.tv_tag and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
