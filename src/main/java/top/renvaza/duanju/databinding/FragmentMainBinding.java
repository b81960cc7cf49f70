/*
 * Gives typed access to the fragment_main layout: its LinearLayout root, a TabLayout and a
 * ViewPager2. The root is exposed twice, through getRoot and through rlParent, because that field
 * is the root itself and not a looked-up child. bind checks only the two child ids and throws,
 * naming the first one it cannot find.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import top.renvaza.duanju.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlParent,
      @NonNull TabLayout tl, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching on the next line keeps the layout root as
    // what bind receives.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // If attachToParent is true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before tl or vp is checked.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // rlParent and the first argument refer to the same object.
      return new FragmentMainBinding((LinearLayout) rootView, rlParent, tl, vp);
    }
    // Only tl or vp can be named here, because the root needs no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
