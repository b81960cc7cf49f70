/*
 * Maps the activity_video_details layout, whose root must be a LinearLayout, onto fourteen typed
 * child views. inflate creates the tree and passes it to bind. bind finds every child by id in
 * turn and fails on the first one that is absent; otherwise it builds the binding through the
 * private constructor, and getRoot returns the root. Every field is assigned once in the
 * constructor and is final, so each view reference stays fixed for the binding's lifetime, and a
 * re-inflated layout needs a new binding.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.ixvovex.project.view.expandview.ExpandableTextView;

import top.renvaza.duanju.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ExpandableTextView etvDesc;

  @NonNull
  public final FrameLayout flVideoLogo;

  @NonNull
  public final FlowTagLayout ftlTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadiusImageView ivVideo;

  /**
   * This and the next two RecyclerViews are separate lists. Each needs its own layout manager and
   * adapter set by the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView rvActor;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvEpisodeInterval;

  @NonNull
  public final TextView tvBinge;

  @NonNull
  public final TextView tvEpisodeTotal;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvRecommendFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees no argument is
   * null.
   */
  private ActivityVideoDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull ExpandableTextView etvDesc, @NonNull FrameLayout flVideoLogo,
      @NonNull FlowTagLayout ftlTag, @NonNull ImageView ivBack, @NonNull RadiusImageView ivVideo,
      @NonNull RecyclerView rvActor, @NonNull RecyclerView rvEpisode,
      @NonNull RecyclerView rvEpisodeInterval, @NonNull TextView tvBinge,
      @NonNull TextView tvEpisodeTotal, @NonNull TextView tvEpisodes,
      @NonNull TextView tvRecommendFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etvDesc = etvDesc;
    this.flVideoLogo = flVideoLogo;
    this.ftlTag = ftlTag;
    this.ivBack = ivBack;
    this.ivVideo = ivVideo;
    this.rvActor = rvActor;
    this.rvEpisode = rvEpisode;
    this.rvEpisodeInterval = rvEpisodeInterval;
    this.tvBinge = tvBinge;
    this.tvEpisodeTotal = tvEpisodeTotal;
    this.tvEpisodes = tvEpisodes;
    this.tvRecommendFlag = tvRecommendFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with a null parent the inflater resolves no container layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given. This keeps the
    // parent's layout params while the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each of the fourteen lookups sets id before searching. A break therefore carries the id of
    // the first view missing, in the order the fields are declared.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etv_desc;
      ExpandableTextView etvDesc = rootView.findViewById(id);
      if (etvDesc == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
      id = R.id.fl_video_logo;
      FrameLayout flVideoLogo = rootView.findViewById(id);
      if (flVideoLogo == null) {
        break missingId;
      }

      id = R.id.ftl_tag;
      FlowTagLayout ftlTag = rootView.findViewById(id);
      if (ftlTag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video;
      RadiusImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.rv_actor;
      RecyclerView rvActor = rootView.findViewById(id);
      if (rvActor == null) {
        break missingId;
      }

      id = R.id.rv_episode;
      RecyclerView rvEpisode = rootView.findViewById(id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.rv_episode_interval;
      RecyclerView rvEpisodeInterval = rootView.findViewById(id);
      if (rvEpisodeInterval == null) {
        break missingId;
      }

      id = R.id.tv_binge;
      TextView tvBinge = rootView.findViewById(id);
      if (tvBinge == null) {
        break missingId;
      }

      id = R.id.tv_episode_total;
      TextView tvEpisodeTotal = rootView.findViewById(id);
      if (tvEpisodeTotal == null) {
        break missingId;
      }

      id = R.id.tv_episodes;
      TextView tvEpisodes = rootView.findViewById(id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_recommend_flag;
      TextView tvRecommendFlag = rootView.findViewById(id);
      if (tvRecommendFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Calling bind on a view of another type, such as one of
      // its children, throws ClassCastException after all lookups have succeeded.
      return new ActivityVideoDetailsBinding((LinearLayout) rootView, btnContinue, etvDesc,
          flVideoLogo, ftlTag, ivBack, ivVideo, rvActor, rvEpisode, rvEpisodeInterval, tvBinge,
          tvEpisodeTotal, tvEpisodes, tvRecommendFlag, tvTitle);
    }
    // Turns the numeric id into its resource name for the message. The name comes from the same
    // Resources that the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
