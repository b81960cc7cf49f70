/*
 * Collects the eleven views of the dialog_video_episode layout: a DancingLinesView, an
 * ExpandableTextView description, a FlowTagLayout of tags, an arrow image, two RecyclerViews, four
 * texts, and the root LinearLayout again as llParent. inflate creates the tree and passes it to
 * bind. bind resolves ten children by id, takes llParent from the root directly, and throws with
 * the name of the first missing id.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.ixvovex.project.view.DancingLinesView;
import com.ixvovex.project.view.expandview.ExpandableTextView;

import top.renvaza.duanju.R;

public final class DialogVideoEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DancingLinesView dancingLines;

  @NonNull
  public final ExpandableTextView etvDesc;

  @NonNull
  public final FlowTagLayout ftlTag;

  @NonNull
  public final ImageView ivArrowDown;

  /**
   * Same object as rootView and getRoot, not a separate child; changing it changes the dialog's
   * root.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvEpisodeInterval;

  @NonNull
  public final TextView tvBinge;

  @NonNull
  public final TextView tvBingeNum;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull DancingLinesView dancingLines, @NonNull ExpandableTextView etvDesc,
      @NonNull FlowTagLayout ftlTag, @NonNull ImageView ivArrowDown,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvEpisode,
      @NonNull RecyclerView rvEpisodeInterval, @NonNull TextView tvBinge,
      @NonNull TextView tvBingeNum, @NonNull TextView tvEpisodes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dancingLines = dancingLines;
    this.etvDesc = etvDesc;
    this.ftlTag = ftlTag;
    this.ivArrowDown = ivArrowDown;
    this.llParent = llParent;
    this.rvEpisode = rvEpisode;
    this.rvEpisodeInterval = rvEpisodeInterval;
    this.tvBinge = tvBinge;
    this.tvBingeNum = tvBingeNum;
    this.tvEpisodes = tvEpisodes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says; the flag is acted on only by
    // the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // The id is reassigned before each findViewById, so when a check breaks out, the code after
    // the block knows which view was absent. Lookup order decides which one is reported when
    // several are missing.
    missingId: {
      id = R.id.dancing_lines;
      // The cast requires the layout to declare DancingLinesView or a subclass under this id.
      DancingLinesView dancingLines = (DancingLinesView) rootView.findViewById(id);
      if (dancingLines == null) {
        break missingId;
      }

      id = R.id.etv_desc;
      ExpandableTextView etvDesc = (ExpandableTextView) rootView.findViewById(id);
      if (etvDesc == null) {
        break missingId;
      }

      id = R.id.ftl_tag;
      FlowTagLayout ftlTag = (FlowTagLayout) rootView.findViewById(id);
      if (ftlTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = (ImageView) rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      // llParent needs no lookup or null check because it is the root view. This cast throws
      // ClassCastException if the root is not a LinearLayout, before the later children are
      // checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rv_episode;
      RecyclerView rvEpisode = (RecyclerView) rootView.findViewById(id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.rv_episode_interval;
      RecyclerView rvEpisodeInterval = (RecyclerView) rootView.findViewById(id);
      if (rvEpisodeInterval == null) {
        break missingId;
      }

      id = R.id.tv_binge;
      TextView tvBinge = (TextView) rootView.findViewById(id);
      if (tvBinge == null) {
        break missingId;
      }

      id = R.id.tv_binge_num;
      TextView tvBingeNum = (TextView) rootView.findViewById(id);
      if (tvBingeNum == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = (TextView) rootView.findViewById(id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVideoEpisodeBinding((LinearLayout) rootView, dancingLines, etvDesc, ftlTag,
          ivArrowDown, llParent, rvEpisode, rvEpisodeInterval, tvBinge, tvBingeNum, tvEpisodes,
          tvTitle);
    }
    // Reached only through a break, when id holds the first failed lookup: for example
    // rv_episode_interval, if rv_episode was found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
