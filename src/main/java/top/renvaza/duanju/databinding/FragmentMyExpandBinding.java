/*
 * Gives typed access to the fragment_my_expand layout: a LinearLayout root containing a
 * RecyclerView and three TextViews. inflate builds the tree and passes the root to bind. bind
 * requires all four ids and throws a NullPointerException naming the first absent one before any
 * field is set.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class FragmentMyExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTime;

  private FragmentMyExpandBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvCustomer, @NonNull TextView tvProfit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rv = rv;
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
  public static FragmentMyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout's own LinearLayout root, which its cast
    // needs; the parent, if any, is attached to afterwards.
    View root = inflater.inflate(R.layout.fragment_my_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExpandBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Checks run rv, tvCustomer, tvProfit, tvTime. If tvProfit and tvTime are both absent, id is
    // left at R.id.tvProfit and only that one is reported.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only when
      // all four ids are present.
      return new FragmentMyExpandBinding((LinearLayout) rootView, rv, tvCustomer, tvProfit, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
