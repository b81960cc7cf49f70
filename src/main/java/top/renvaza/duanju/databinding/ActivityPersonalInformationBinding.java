/*
 * Gives typed access to the activity_personal_information layout: a photo frame, an image view, a
 * TitleBar and three text views under a LinearLayout root. Callers either inflate, which creates
 * the layout and then binds it, or call bind on an existing tree. bind checks each child in order
 * and stops at the first one missing, throwing with that view's resource name. A successful call
 * therefore always yields a binding with all six child fields set.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import top.renvaza.duanju.R;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers attach or display the whole tree through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPhoto;

  @NonNull
  public final RadiusImageView ivPicture;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSignature;

  private ActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPhoto, @NonNull RadiusImageView ivPicture,
      @NonNull TitleBar titleBar, @NonNull TextView tvNickname, @NonNull TextView tvSex,
      @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.flPhoto = flPhoto;
    this.ivPicture = ivPicture;
    this.titleBar = titleBar;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by hand below and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and falls through to the error path with id
    // naming the failed lookup.
    missingId: {
      id = R.id.fl_photo;
      FrameLayout flPhoto = rootView.findViewById(id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      // A view with this id must really be a RadiusImageView. A different widget type throws
      // ClassCastException at this assignment instead of the missing-view error below.
      RadiusImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The id is titleBar in camel case, unlike its snake-case neighbours, so the layout has to
      // use that exact spelling.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout fails here.
      return new ActivityPersonalInformationBinding((LinearLayout) rootView, flPhoto, ivPicture,
          titleBar, tvNickname, tvSex, tvSignature);
    }
    // Example: with fl_photo and iv_picture present but tv_nickname absent, id is R.id.tv_nickname
    // at this point and the message names it as package:id/tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
