/*
 * Gives typed access to the fragment_consume_ticket layout: a RecyclerView, a TabLayout and four
 * TabItem views, all under a LinearLayout root. Callers inflate through either inflate method,
 * which hands the new root to bind, or call bind on an existing root. bind looks up the six ids in
 * a fixed order and creates the object only if each one is found; otherwise it throws with the
 * name of the first missing id.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import top.renvaza.duanju.R;

public final class FragmentConsumeTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, it is final and non-null once construction succeeds, because bind
   * checks each lookup before calling the constructor.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabItem tiAll;

  @NonNull
  public final TabItem tiExpired;

  @NonNull
  public final TabItem tiUnused;

  @NonNull
  public final TabItem tiUsed;

  @NonNull
  public final TabLayout tl;

  /**
   * Private so that bind is the only way to build an instance.
   */
  private FragmentConsumeTicketBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TabItem tiAll, @NonNull TabItem tiExpired, @NonNull TabItem tiUnused,
      @NonNull TabItem tiUsed, @NonNull TabLayout tl) {
    this.rootView = rootView;
    this.rv = rv;
    this.tiAll = tiAll;
    this.tiExpired = tiExpired;
    this.tiUnused = tiUnused;
    this.tiUsed = tiUsed;
    this.tl = tl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is not attached here, so that bind receives
    // the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_consume_ticket, parent, false);
    // Passing true with a null parent fails at addView, so a caller that asks to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumeTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is rv, ti_all, ti_expired, ti_unused, ti_used, then tl. If both rv and tl
    // are missing, only rv is reported, because the block is left at the first null.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.ti_all;
      TabItem tiAll = rootView.findViewById(id);
      if (tiAll == null) {
        break missingId;
      }

      id = R.id.ti_expired;
      TabItem tiExpired = rootView.findViewById(id);
      if (tiExpired == null) {
        break missingId;
      }

      id = R.id.ti_unused;
      TabItem tiUnused = rootView.findViewById(id);
      if (tiUnused == null) {
        break missingId;
      }

      id = R.id.ti_used;
      TabItem tiUsed = rootView.findViewById(id);
      if (tiUsed == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new FragmentConsumeTicketBinding((LinearLayout) rootView, rv, tiAll, tiExpired,
          tiUnused, tiUsed, tl);
    }
    // The message carries the resource name of the id left in the variable, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
