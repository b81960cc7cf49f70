/*
 * Binds the business movie-ticket layout and exposes fifteen child views: four LinearLayouts, a
 * MagicIndicator, a TitleBar, eight TextViews and a ViewPager2. Both inflate overloads produce the
 * view tree and pass it to bind. bind looks the fifteen children up one by one and builds the
 * object only when every lookup succeeds. The root is cast to LinearLayout rather than looked up,
 * and all fields are final, so after construction the object is a fixed set of references into
 * that tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.renvaza.duanju.R;

public final class ActivityBusinessMovieTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llUse;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditCount;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvBusinessCount;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPassCount;

  /**
   * Of the eight TextViews, three form label and count pairs (audit, business, pass), while
   * tvRefuseCount and tvUse stand alone.
   */
  @NonNull
  public final TextView tvRefuseCount;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor takes the root plus fifteen children by position, in the same order bind
   * passes them. Adding a view means updating the field list, this signature and the call in bind
   * together.
   */
  private ActivityBusinessMovieTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llAudit, @NonNull LinearLayout llPass,
      @NonNull LinearLayout llUse, @NonNull MagicIndicator magicIndicator,
      @NonNull TitleBar titleBar, @NonNull TextView tvAudit, @NonNull TextView tvAuditCount,
      @NonNull TextView tvBusiness, @NonNull TextView tvBusinessCount, @NonNull TextView tvPass,
      @NonNull TextView tvPassCount, @NonNull TextView tvRefuseCount, @NonNull TextView tvUse,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llAudit = llAudit;
    this.llPass = llPass;
    this.llUse = llUse;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvAudit = tvAudit;
    this.tvAuditCount = tvAuditCount;
    this.tvBusiness = tvBusiness;
    this.tvBusinessCount = tvBusinessCount;
    this.tvPass = tvPass;
    this.tvPassCount = tvPassCount;
    this.tvRefuseCount = tvRefuseCount;
    this.tvUse = tvUse;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessMovieTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessMovieTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; if attachToParent is true, addView does it afterwards, so
    // a null parent with a true flag fails there.
    View root = inflater.inflate(R.layout.activity_business_movie_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessMovieTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step reassigns id before its lookup, so on a break id names exactly the missing view.
      // Across the fifteen steps, the error always reports the earliest absent view in this
      // sequence.
      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_audit;
      LinearLayout llAudit = rootView.findViewById(id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = rootView.findViewById(id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_use;
      LinearLayout llUse = rootView.findViewById(id);
      if (llUse == null) {
        break missingId;
      }

      // magicIndicator and viewPager use camelCase IDs while the rest use snake_case. Each must
      // match the layout's android:id exactly, or bind throws.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = rootView.findViewById(id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_audit_count;
      TextView tvAuditCount = rootView.findViewById(id);
      if (tvAuditCount == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = rootView.findViewById(id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_business_count;
      TextView tvBusinessCount = rootView.findViewById(id);
      if (tvBusinessCount == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_pass_count;
      TextView tvPassCount = rootView.findViewById(id);
      if (tvPassCount == null) {
        break missingId;
      }

      id = R.id.tv_refuse_count;
      TextView tvRefuseCount = rootView.findViewById(id);
      if (tvRefuseCount == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned non-null. The LinearLayout cast
      // throws ClassCastException if the layout root is another type.
      return new ActivityBusinessMovieTicketBinding((LinearLayout) rootView, llAll, llAudit, llPass,
          llUse, magicIndicator, titleBar, tvAudit, tvAuditCount, tvBusiness, tvBusinessCount,
          tvPass, tvPassCount, tvRefuseCount, tvUse, viewPager);
    }
    // For example, if tv_refuse_count is absent but every earlier view exists, id holds
    // R.id.tv_refuse_count and the message ends with id/tv_refuse_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
