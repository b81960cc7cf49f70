/*
 * Binds the item_video_theater layout to typed fields: a ConstraintLayout root, a RadiusImageView
 * and four TextViews. The inflate methods inflate the layout and call bind. bind finds each view
 * by ID once, in a fixed order, and builds the binding only if all five are present; otherwise it
 * throws, naming the missing ID.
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

public final class ItemVideoTheaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivVideo;

  @NonNull
  public final TextView tvPlayNumber;

  @NonNull
  public final TextView tvRecommendFlag;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoTheaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivVideo, @NonNull TextView tvPlayNumber,
      @NonNull TextView tvRecommendFlag, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.tvPlayNumber = tvPlayNumber;
    this.tvRecommendFlag = tvRecommendFlag;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout's own root. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_video_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTheaterBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw below, with id holding the ID of the view just
    // looked up.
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

      id = R.id.tv_recommend_flag;
      TextView tvRecommendFlag = rootView.findViewById(id);
      if (tvRecommendFlag == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemVideoTheaterBinding((ConstraintLayout) rootView, ivVideo, tvPlayNumber,
          tvRecommendFlag, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
