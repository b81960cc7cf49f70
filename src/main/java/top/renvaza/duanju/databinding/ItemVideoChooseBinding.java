/*
 * Holds typed references to the views of the item_video_choose layout: a ConstraintLayout root
 * plus fourteen views, including a VideoView, an ExpandableTextView, a FlowTagLayout and several
 * TextViews. Both inflate methods end in bind. bind finds each view by ID once and hands them all
 * to the private constructor, so the public final fields can then be read without further lookups.
 * If any view is missing, bind throws instead of returning a partly filled object.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.bytedance.playerkit.player.playback.VideoView;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.ixvovex.project.view.expandview.ExpandableTextView;

import top.renvaza.duanju.R;

public final class ItemVideoChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views are shown or hidden together.
   */
  @NonNull
  public final Group clearGroup;

  @NonNull
  public final ExpandableTextView etvDesc;

  @NonNull
  public final FlowTagLayout ftlTag;

  @NonNull
  public final ImageView ivClearScreen;

  @NonNull
  public final RelativeLayout llEpisodes;

  @NonNull
  public final LinearLayout llRight;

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
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemVideoChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Group clearGroup,
      @NonNull ExpandableTextView etvDesc, @NonNull FlowTagLayout ftlTag,
      @NonNull ImageView ivClearScreen, @NonNull RelativeLayout llEpisodes,
      @NonNull LinearLayout llRight, @NonNull TextView tvBeian, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvEpisodes, @NonNull TextView tvLikes,
      @NonNull TextView tvName, @NonNull TextView tvShare, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clearGroup = clearGroup;
    this.etvDesc = etvDesc;
    this.ftlTag = ftlTag;
    this.ivClearScreen = ivClearScreen;
    this.llEpisodes = llEpisodes;
    this.llRight = llRight;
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
    return rootView;
  }

  @NonNull
  public static ItemVideoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach set it would return the parent
    // instead of the inflated root. Passing parent here still lets the inflater build LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.item_video_choose, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChooseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the ID of the first view not
    // found.
    int id;
    // Each break skips the constructor and falls to the exception below; the return is reached
    // only when all fourteen lookups succeed.
    missingId: {
      id = R.id.clear_group;
      Group clearGroup = rootView.findViewById(id);
      if (clearGroup == null) {
        break missingId;
      }

      id = R.id.etv_desc;
      ExpandableTextView etvDesc = rootView.findViewById(id);
      if (etvDesc == null) {
        break missingId;
      }

      id = R.id.ftl_tag;
      FlowTagLayout ftlTag = rootView.findViewById(id);
      if (ftlTag == null) {
        break missingId;
      }

      id = R.id.iv_clear_screen;
      ImageView ivClearScreen = rootView.findViewById(id);
      if (ivClearScreen == null) {
        break missingId;
      }

      id = R.id.ll_episodes;
      RelativeLayout llEpisodes = rootView.findViewById(id);
      if (llEpisodes == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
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

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ItemVideoChooseBinding((ConstraintLayout) rootView, clearGroup, etvDesc, ftlTag,
          ivClearScreen, llEpisodes, llRight, tvBeian, tvCollect, tvComment, tvEpisodes, tvLikes,
          tvName, tvShare, videoView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // tv_likes is absent, every earlier check passes, id holds R.id.tv_likes when the lookup
    // returns null, and the message names tv_likes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
