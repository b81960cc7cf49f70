/*
 * Maps the activity_video_choose layout onto typed view fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and passes them to the private
 * constructor. getRoot then returns the outer RelativeLayout. bind can also take a tree inflated
 * elsewhere, but that tree's root must be a RelativeLayout, because bind casts it to that type
 * twice.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import top.renvaza.duanju.R;

public final class ActivityVideoChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * Holds the same object that getRoot returns: bind fills it by casting the root view, not by an
   * id lookup, so it can never be the reason bind fails.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSpeed;

  private ActivityVideoChooseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSpeed,
      @NonNull RelativeLayout llTop, @NonNull RelativeLayout rlParent, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivSpeed = ivSpeed;
    this.llTop = llTop;
    this.rlParent = rlParent;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // that parent. Adding the view is left to the check below.
    View root = inflater.inflate(R.layout.activity_video_choose, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id reaches the error. For
    // example, if ll_top is absent, id still holds R.id.ll_top when control leaves the block.
    missingId: {
      id = R.id.iv_speed;
      ImageView ivSpeed = rootView.findViewById(id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new ActivityVideoChooseBinding((RelativeLayout) rootView, ivSpeed, llTop, rlParent, rv,
          titleBar, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
