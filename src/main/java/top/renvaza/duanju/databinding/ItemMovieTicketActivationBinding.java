/*
 * Turns an inflated item_movie_ticket_activation layout into one object whose final fields point
 * at ten of its child views, so callers do not have to look each one up. Both inflate overloads
 * end in bind. bind looks up every id in a fixed order and either returns a fully filled holder or
 * throws, naming the first id it could not find. Nothing is reassigned after construction, so a
 * binding always refers to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemMovieTicketActivationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTicketValidity;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private ItemMovieTicketActivationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout llBottom, @NonNull RecyclerView rv,
      @NonNull TextView tvBusinessName, @NonNull TextView tvBusinessType, @NonNull TextView tvFree,
      @NonNull TextView tvPrice, @NonNull TextView tvState, @NonNull TextView tvTicketName,
      @NonNull TextView tvTicketValidity) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.llBottom = llBottom;
    this.rv = rv;
    this.tvBusinessName = tvBusinessName;
    this.tvBusinessType = tvBusinessType;
    this.tvFree = tvFree;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTicketName = tvTicketName;
    this.tvTicketValidity = tvTicketValidity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieTicketActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieTicketActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the item's own root instead of the parent,
    // while a non-null parent still supplies matching layout params; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.item_movie_ticket_activation, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieTicketActivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = rootView.findViewById(id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_business_type;
      TextView tvBusinessType = rootView.findViewById(id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      TextView tvTicketName = rootView.findViewById(id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.tv_ticket_validity;
      TextView tvTicketValidity = rootView.findViewById(id);
      if (tvTicketValidity == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root element
      // to be a FrameLayout, or a ClassCastException is raised here.
      return new ItemMovieTicketActivationBinding((FrameLayout) rootView, clTop, llBottom, rv,
          tvBusinessName, tvBusinessType, tvFree, tvPrice, tvState, tvTicketName,
          tvTicketValidity);
    }
    // id still holds the last id tried; if tv_free is the first one absent, the message ends with
    // its full resource name in the form package:id/tv_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
