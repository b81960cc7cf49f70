/*
 * Holds typed references to the views of the activity_my_expand layout, so callers can reach them
 * through fields instead of repeated lookups. A caller gets an instance from inflate, which builds
 * the layout and passes its root to bind, or calls bind directly on a view tree already built from
 * that layout. bind resolves all eighteen child ids in a fixed order. It either returns an
 * instance with every field set or throws an exception naming the first id it could not find.
 * Because the constructor is private and only bind calls it, a returned binding never holds a null
 * field.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import top.renvaza.duanju.R;

public final class ActivityMyExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llRefuse;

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
  public final TextView tvData;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPassCount;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRefuseCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way in is bind, which has already null-checked every argument before
   * calling here.
   */
  private ActivityMyExpandBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout clTop,
      @NonNull EditText etSearch, @NonNull LinearLayout llAudit, @NonNull LinearLayout llBusiness,
      @NonNull LinearLayout llPass, @NonNull LinearLayout llRefuse,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleBar titleBar, @NonNull TextView tvAudit,
      @NonNull TextView tvAuditCount, @NonNull TextView tvBusiness,
      @NonNull TextView tvBusinessCount, @NonNull TextView tvData, @NonNull TextView tvPass,
      @NonNull TextView tvPassCount, @NonNull TextView tvRefuse, @NonNull TextView tvRefuseCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etSearch = etSearch;
    this.llAudit = llAudit;
    this.llBusiness = llBusiness;
    this.llPass = llPass;
    this.llRefuse = llRefuse;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvAudit = tvAudit;
    this.tvAuditCount = tvAuditCount;
    this.tvBusiness = tvBusiness;
    this.tvBusinessCount = tvBusinessCount;
    this.tvData = tvData;
    this.tvPass = tvPass;
    this.tvPassCount = tvPassCount;
    this.tvRefuse = tvRefuse;
    this.tvRefuseCount = tvRefuseCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, which happens next. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_my_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws even though the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyExpandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failure: each null check breaks out with id
    // still set to the view that failed, and only a run where every lookup succeeds reaches the
    // return inside.
    missingId: {
      id = R.id.cl_top;
      // findViewById searches rootView and its descendants. If a view with this id exists but is
      // not a RelativeLayout, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      RelativeLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_audit;
      LinearLayout llAudit = rootView.findViewById(id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.ll_business;
      LinearLayout llBusiness = rootView.findViewById(id);
      if (llBusiness == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = rootView.findViewById(id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_refuse;
      LinearLayout llRefuse = rootView.findViewById(id);
      if (llRefuse == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The id here is camel-case titleBar rather than snake case, so the layout must declare
      // exactly that name.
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

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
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

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_refuse_count;
      TextView tvRefuseCount = rootView.findViewById(id);
      if (tvRefuseCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMyExpandBinding((LinearLayout) rootView, clTop, etSearch, llAudit,
          llBusiness, llPass, llRefuse, magicIndicator, titleBar, tvAudit, tvAuditCount, tvBusiness,
          tvBusinessCount, tvData, tvPass, tvPassCount, tvRefuse, tvRefuseCount, viewPager);
    }
    // Example: if every view up to ll_business is found but ll_pass is absent, id still holds
    // R.id.ll_pass, getResourceName turns it into a name of the form package:id/ll_pass, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
