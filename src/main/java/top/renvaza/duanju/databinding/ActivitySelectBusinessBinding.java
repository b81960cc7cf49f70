/*
 * Binds the activity_select_business layout: a search field, a RecyclerView, a TitleBar and three
 * text views, with a LinearLayout root. Callers use inflate to create and bind the layout in one
 * step, or bind for a tree built elsewhere. bind searches for the six children in order and stops
 * at the first one not found, throwing with its resource name. Otherwise it builds the binding
 * through the private constructor, so every public field is non-null.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import top.renvaza.duanju.R;

public final class ActivitySelectBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind once all six lookups have returned non-null views.
   */
  private ActivitySelectBusinessBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvCustomer,
      @NonNull TextView tvProfit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvCustomer = tvCustomer;
    this.tvProfit = tvProfit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater; the explicit addView below attaches it
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBusinessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break here skips the return and lands on the error path with id holding the failed
    // lookup's id.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      // The view with id rv must be a RecyclerView; a different type throws ClassCastException at
      // this assignment.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The id is spelled titleBar in camel case, so the layout must declare that exact name.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivitySelectBusinessBinding((LinearLayout) rootView, etSearch, rv, titleBar,
          tvCustomer, tvProfit, tvTime);
    }
    // Example: if et_search and rv are found but titleBar is not, id holds R.id.titleBar and the
    // message ends with package:id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
