/*
 * Gives typed references to the views of the fragment_mine_person layout, among them an app bar,
 * fifteen TextViews and a ViewPager2. inflate builds the tree and hands its root to bind. bind
 * checks 24 required ids in a fixed order and throws a NullPointerException naming the first one
 * missing. Only a fully resolved set reaches the private constructor, so the public fields of any
 * returned instance are non-null. There are no ViewStub fields; every view here is found directly
 * by id.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMinePersonBinding implements ViewBinding {
  /**
   * Root view given to bind after a cast to CoordinatorLayout; getRoot returns exactly this
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View banner;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the root itself rather than by id, so it and rootView are one object.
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

  /**
   * tvActor through tvVipTicket are fifteen required TextViews; bind checks them in the same
   * alphabetical order as they are declared here.
   */
  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvPreference;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSub;

  @NonNull
  public final TextView tvVipTicket;

  /**
   * Found by id like the other fields; nothing in this binding links it to magicIndicator, so any
   * pairing is left to the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this private constructor, and only once all 24 views are found; it assigns
   * fields without further checks.
   */
  private FragmentMinePersonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View banner, @NonNull ConstraintLayout clTop,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomScrollBarView customScrollbar,
      @NonNull RadiusImageView ivPicture, @NonNull MagicIndicator magicIndicator,
      @NonNull HorizontalScrollView svPerson, @NonNull TextView tvActor, @NonNull TextView tvAgent,
      @NonNull TextView tvContribute, @NonNull TextView tvDirector, @NonNull TextView tvFeedback,
      @NonNull TextView tvGold, @NonNull TextView tvInvitation, @NonNull TextView tvMerchant,
      @NonNull TextView tvPreference, @NonNull TextView tvShareApp, @NonNull TextView tvStaff,
      @NonNull TextView tvTicket, @NonNull TextView tvUserName, @NonNull TextView tvUserSub,
      @NonNull TextView tvVipTicket, @NonNull ViewPager2 viewPager) {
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
    this.tvActor = tvActor;
    this.tvAgent = tvAgent;
    this.tvContribute = tvContribute;
    this.tvDirector = tvDirector;
    this.tvFeedback = tvFeedback;
    this.tvGold = tvGold;
    this.tvInvitation = tvInvitation;
    this.tvMerchant = tvMerchant;
    this.tvPreference = tvPreference;
    this.tvShareApp = tvShareApp;
    this.tvStaff = tvStaff;
    this.tvTicket = tvTicket;
    this.tvUserName = tvUserName;
    this.tvUserSub = tvUserSub;
    this.tvVipTicket = tvVipTicket;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater cannot apply the root element's layout_* attributes;
    // callers that need them should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind casts;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_mine_person, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePersonBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id at the one that failed. Example: with
    // tvStaff missing, the eighteen lookups before it pass, id is R.id.tvStaff, and the message
    // names tvStaff; a missing tvTicket after it would go unreported.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView itself and every descendant, so a view nested at any depth
      // satisfies its id.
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

      // The root is used here without a lookup. A root of another type throws ClassCastException
      // at this cast once appBarLayout, banner, clTop and collapsingToolbar have been found.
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

      id = R.id.tvActor;
      TextView tvActor = rootView.findViewById(id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tvAgent;
      TextView tvAgent = rootView.findViewById(id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tvContribute;
      TextView tvContribute = rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tvDirector;
      TextView tvDirector = rootView.findViewById(id);
      if (tvDirector == null) {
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

      id = R.id.tvMerchant;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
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

      id = R.id.tvStaff;
      TextView tvStaff = rootView.findViewById(id);
      if (tvStaff == null) {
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

      // Argument order must match the constructor exactly; fifteen of these are TextViews, so a
      // reordering compiles but wires fields to the wrong views.
      return new FragmentMinePersonBinding((CoordinatorLayout) rootView, appBarLayout, banner,
          clTop, collapsingToolbar, coordinatorLayout, customScrollbar, ivPicture, magicIndicator,
          svPerson, tvActor, tvAgent, tvContribute, tvDirector, tvFeedback, tvGold, tvInvitation,
          tvMerchant, tvPreference, tvShareApp, tvStaff, tvTicket, tvUserName, tvUserSub,
          tvVipTicket, viewPager);
    }
    // The message carries the full resource name, e.g. "top.renvaza.duanju:id/tvActor", rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate returns a partial binding; a layout
    // change that drops an id surfaces here when bind runs, not at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
