/*
 * Holds typed references to the fragment_theater layout under a LinearLayout root. The views are a
 * ConstraintLayout top bar, an ImageView, a MagicIndicator, a title TextView, a ViewPager2 and a
 * plain View. inflate builds the tree and passes it to bind. bind finds all six by id in
 * declaration order and returns a binding only when every one is present, so callers can use each
 * field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.renvaza.duanju.R;

public final class FragmentTheaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as a plain View, so bind accepts a view of any class with this id.
   */
  @NonNull
  public final View viewSearch;

  private FragmentTheaterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imageView, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager, @NonNull View viewSearch) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.imageView = imageView;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent, if any, only provides layout params. addView
    // below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clTop;
      // The search covers the whole subtree, so clTop may be nested at any depth. The first match
      // found in the traversal is returned.
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The root cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new FragmentTheaterBinding((LinearLayout) rootView, clTop, imageView, magicIndicator,
          tvTitle, viewPager, viewSearch);
    }
    // Example: with viewPager absent, id holds R.id.viewPager, viewSearch is never searched, and
    // the message names the viewPager entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
