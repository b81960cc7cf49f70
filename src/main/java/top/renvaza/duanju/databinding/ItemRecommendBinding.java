/*
 * Binds a recommendation item: ten views under a ConstraintLayout root, including a playback
 * VideoView, a FlowTagLayout for tags and several counters, are held in final fields. inflate
 * creates the tree and bind resolves each id in declaration order. bind produces either a binding
 * with every field set or an exception naming the first missing id. The binding only holds
 * references; it sets no text, tags or playback state itself.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.playerkit.player.playback.VideoView;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import top.renvaza.duanju.R;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowTagLayout ftlTag;

  @NonNull
  public final LinearLayout llEpisodes;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final VideoView videoView;

  /**
   * Private; only bind constructs instances, and only after every id has been found.
   */
  private ItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowTagLayout ftlTag, @NonNull LinearLayout llEpisodes, @NonNull TextView tvBeian,
      @NonNull TextView tvCollect, @NonNull TextView tvComment, @NonNull TextView tvEpisodes,
      @NonNull TextView tvLikes, @NonNull TextView tvName, @NonNull TextView tvShare,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ftlTag = ftlTag;
    this.llEpisodes = llEpisodes;
    this.tvBeian = tvBeian;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvEpisodes = tvEpisodes;
    this.tvLikes = tvLikes;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The inflated item itself, suitable for attaching to a list or page container.
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are resolved only when the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this item's root, which bind needs; a given parent
    // still lends matching layout params.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, as addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ftl_tag;
      FlowTagLayout ftlTag = rootView.findViewById(id);
      if (ftlTag == null) {
        break missingId;
      }

      id = R.id.ll_episodes;
      LinearLayout llEpisodes = rootView.findViewById(id);
      if (llEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = rootView.findViewById(id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = rootView.findViewById(id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // This id is camel-cased, unlike the others, and must match the layout exactly or this
      // lookup fails.
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached with all ten views present; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new ItemRecommendBinding((ConstraintLayout) rootView, ftlTag, llEpisodes, tvBeian,
          tvCollect, tvComment, tvEpisodes, tvLikes, tvName, tvShare, videoView);
    }
    // The resource name of the first unresolved id; if only videoView is absent, all nine earlier
    // lookups pass and the message names videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
