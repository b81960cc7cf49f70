/*
 * Maps the adapter_item_tag layout onto its single TextView, tvTagItem, under a LinearLayout root,
 * through inflate, bind and getRoot.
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

public final class AdapterItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagItem;

  private AdapterItemTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTagItem) {
    this.rootView = rootView;
    this.tvTagItem = tvTagItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation suits callers that attach the root later, for example as an item view in
    // a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the view joins it solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.adapter_item_tag, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTagBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the check throws directly, naming
    // tv_tag_item.
    int id = R.id.tv_tag_item;
    TextView tvTagItem = rootView.findViewById(id);
    if (tvTagItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root fails if the layout's top view is not a LinearLayout.
    return new AdapterItemTagBinding((LinearLayout) rootView, tvTagItem);
  }
}
