/*
 * Gives typed references to the views of the fragment_mine_other layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required id under that root in
 * a fixed order and stops at the first one absent, throwing a NullPointerException that names it.
 * The private constructor runs only after every lookup succeeds, so every public field of a
 * returned instance is non-null. An instance holds nothing but these references, and getRoot
 * returns the same root that bind received.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.ixvovex.project.view.CustomScrollBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.renvaza.duanju.R;

public final class FragmentMineOtherBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the banner id in the layout.
   */
  @NonNull
  public final View banner;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not found by id: bind sets it to the root itself, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomScrollBarView customScrollbar;

  @NonNull
  public final RadiusImageView ivPicture;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HorizontalScrollView svPerson;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvPreference;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSub;

  @NonNull
  public final TextView tvVipTicket;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * ViewStub removes itself from its parent once inflated, so this field then refers to a detached
   * stub. Use the view that ViewStub.inflate() returns instead. A later bind on the same root
   * fails unless some view still has the vs_agent id.
   */
  @NonNull
  public final ViewStub vsAgent;

  /**
   * Layout id vs_business maps to this camel-case name, and the stub has the same lifecycle as
   * vsAgent.
   */
  @NonNull
  public final ViewStub vsBusiness;

  /**
   * Private, so instances come only from bind after every view is confirmed present; it stores the
   * references and checks nothing itself.
   */
  private FragmentMineOtherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View banner, @NonNull ConstraintLayout clTop,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomScrollBarView customScrollbar,
      @NonNull RadiusImageView ivPicture, @NonNull MagicIndicator magicIndicator,
      @NonNull HorizontalScrollView svPerson, @NonNull TextView tvContribute,
      @NonNull TextView tvFeedback, @NonNull TextView tvGold, @NonNull TextView tvInvitation,
      @NonNull TextView tvPreference, @NonNull TextView tvShareApp, @NonNull TextView tvTicket,
      @NonNull TextView tvUserName, @NonNull TextView tvUserSub, @NonNull TextView tvVipTicket,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub vsAgent, @NonNull ViewStub vsBusiness) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.clTop = clTop;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.customScrollbar = customScrollbar;
    this.ivPicture = ivPicture;
    this.magicIndicator = magicIndicator;
    this.svPerson = svPerson;
    this.tvContribute = tvContribute;
    this.tvFeedback = tvFeedback;
    this.tvGold = tvGold;
    this.tvInvitation = tvInvitation;
    this.tvPreference = tvPreference;
    this.tvShareApp = tvShareApp;
    this.tvTicket = tvTicket;
    this.tvUserName = tvUserName;
    this.tvUserSub = tvUserSub;
    this.tvVipTicket = tvVipTicket;
    this.viewPager = viewPager;
    this.vsAgent = vsAgent;
    this.vsBusiness = vsBusiness;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_*
    // attributes on the layout's root element are dropped; use the three-argument form when they
    // must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot is
    // false, so the returned view is the layout's own root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_mine_other, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly
      // and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineOtherBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it still holds the failing id. Example: if
    // tvGold is absent, appBarLayout through tvFeedback are found, id is R.id.tvGold, and the
    // error names tvGold even if later ids are missing too.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and all its descendants, so the order of these checks, not
      // the nesting in the layout, decides which missing id is reported.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No lookup here; the root itself is used. A root that is not a CoordinatorLayout throws
      // ClassCastException at this cast, but only after the four lookups above succeed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customScrollbar;
      CustomScrollBarView customScrollbar = rootView.findViewById(id);
      if (customScrollbar == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      RadiusImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.svPerson;
      HorizontalScrollView svPerson = rootView.findViewById(id);
      if (svPerson == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvInvitation;
      TextView tvInvitation = rootView.findViewById(id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tvPreference;
      TextView tvPreference = rootView.findViewById(id);
      if (tvPreference == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      TextView tvShareApp = rootView.findViewById(id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = rootView.findViewById(id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSub;
      TextView tvUserSub = rootView.findViewById(id);
      if (tvUserSub == null) {
        break missingId;
      }

      id = R.id.tvVipTicket;
      TextView tvVipTicket = rootView.findViewById(id);
      if (tvVipTicket == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vs_agent;
      ViewStub vsAgent = rootView.findViewById(id);
      if (vsAgent == null) {
        break missingId;
      }

      id = R.id.vs_business;
      ViewStub vsBusiness = rootView.findViewById(id);
      if (vsBusiness == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. Arguments must follow the constructor's
      // parameter order; many neighbours share the TextView type, so a swap would still compile
      // but bind the wrong views.
      return new FragmentMineOtherBinding((CoordinatorLayout) rootView, appBarLayout, banner, clTop,
          collapsingToolbar, coordinatorLayout, customScrollbar, ivPicture, magicIndicator,
          svPerson, tvContribute, tvFeedback, tvGold, tvInvitation, tvPreference, tvShareApp,
          tvTicket, tvUserName, tvUserSub, tvVipTicket, viewPager, vsAgent, vsBusiness);
    }
    // getResourceName gives the full name, e.g. "top.renvaza.duanju:id/banner", so the message
    // names the view rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate therefore get either a complete binding or this unchecked
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
