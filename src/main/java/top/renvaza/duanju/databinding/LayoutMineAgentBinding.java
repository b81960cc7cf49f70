/*
 * Binds the layout_mine_agent layout, whose root is an XUIRelativeLayout holding a RoundButton and
 * six TextViews. The inflate methods inflate the layout and call bind. bind looks up the button
 * and text views by ID, takes rlAgentParent from the root itself, and passes them all to the
 * private constructor. Once built, the public final fields give direct access to each view.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;

import top.renvaza.duanju.R;

public final class LayoutMineAgentBinding implements ViewBinding {
  @NonNull
  private final XUIRelativeLayout rootView;

  @NonNull
  public final RoundButton btnUnbindAgent;

  /**
   * Refers to the same object as rootView, so getRoot() and rlAgentParent are interchangeable.
   */
  @NonNull
  public final XUIRelativeLayout rlAgentParent;

  @NonNull
  public final TextView tvAgentExpend;

  @NonNull
  public final TextView tvAgentLevel;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentProfit;

  @NonNull
  public final TextView tvAgentShare;

  @NonNull
  public final TextView tvAgentVip;

  private LayoutMineAgentBinding(@NonNull XUIRelativeLayout rootView,
      @NonNull RoundButton btnUnbindAgent, @NonNull XUIRelativeLayout rlAgentParent,
      @NonNull TextView tvAgentExpend, @NonNull TextView tvAgentLevel, @NonNull TextView tvAgentName,
      @NonNull TextView tvAgentProfit, @NonNull TextView tvAgentShare,
      @NonNull TextView tvAgentVip) {
    this.rootView = rootView;
    this.btnUnbindAgent = btnUnbindAgent;
    this.rlAgentParent = rlAgentParent;
    this.tvAgentExpend = tvAgentExpend;
    this.tvAgentLevel = tvAgentLevel;
    this.tvAgentName = tvAgentName;
    this.tvAgentProfit = tvAgentProfit;
    this.tvAgentShare = tvAgentShare;
    this.tvAgentVip = tvAgentVip;
  }

  @Override
  @NonNull
  public XUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root, not parent. parent only
    // provides LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mine_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineAgentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so an early break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.btn_unbind_agent;
      RoundButton btnUnbindAgent = rootView.findViewById(id);
      if (btnUnbindAgent == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup, so no ID check is needed. The cast throws
      // ClassCastException if the root is not an XUIRelativeLayout.
      XUIRelativeLayout rlAgentParent = (XUIRelativeLayout) rootView;

      id = R.id.tv_agent_expend;
      TextView tvAgentExpend = rootView.findViewById(id);
      if (tvAgentExpend == null) {
        break missingId;
      }

      id = R.id.tv_agent_level;
      TextView tvAgentLevel = rootView.findViewById(id);
      if (tvAgentLevel == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = rootView.findViewById(id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_profit;
      TextView tvAgentProfit = rootView.findViewById(id);
      if (tvAgentProfit == null) {
        break missingId;
      }

      id = R.id.tv_agent_share;
      TextView tvAgentShare = rootView.findViewById(id);
      if (tvAgentShare == null) {
        break missingId;
      }

      id = R.id.tv_agent_vip;
      TextView tvAgentVip = rootView.findViewById(id);
      if (tvAgentVip == null) {
        break missingId;
      }

      return new LayoutMineAgentBinding((XUIRelativeLayout) rootView, btnUnbindAgent, rlAgentParent,
          tvAgentExpend, tvAgentLevel, tvAgentName, tvAgentProfit, tvAgentShare, tvAgentVip);
    }
    // For instance, if tv_agent_profit is missing, the lookups up to tv_agent_name pass. id is
    // R.id.tv_agent_profit when the break happens, and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
