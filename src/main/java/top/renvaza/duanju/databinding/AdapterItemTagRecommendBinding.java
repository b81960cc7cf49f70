/*
 * Maps the adapter_item_tag_recommend layout onto its one TextView, tvTagItem, under a
 * LinearLayout root, through inflate, bind and getRoot.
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

import top.renvaza.duanju.R;

public final class AdapterItemTagRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagItem;

  private AdapterItemTagRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTagItem) {
    this.rootView = rootView;
    this.tvTagItem = tvTagItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTagRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTagRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added in the check below, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_tag_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTagRecommendBinding bind(@NonNull View rootView) {
    // Only one view is required, so the miss is reported right away, with the id's resource name
    // in the message.
    int id = R.id.tv_tag_item;
    TextView tvTagItem = rootView.findViewById(id);
    if (tvTagItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check; a non-LinearLayout root throws ClassCastException here.
    return new AdapterItemTagRecommendBinding((LinearLayout) rootView, tvTagItem);
  }
}
