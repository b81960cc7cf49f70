/*
 * Holds fixed references to the views of the item_consume_ticket layout, one of them a
 * RecyclerView. The inflate overloads build the tree from that layout and send its root to bind.
 * bind finds the seven children by id one after another and throws a NullPointerException naming
 * the first that is absent. getRoot returns the outer FrameLayout, and no reference changes after
 * construction.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemConsumeTicketBinding implements ViewBinding {

  /**
   * Outer FrameLayout, private and reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance is built by bind with all views already found.
   */
  private ItemConsumeTicketBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rv,
      @NonNull TextView tvBusinessName, @NonNull TextView tvBusinessType,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivLogo = ivLogo;
    this.llBottom = llBottom;
    this.rv = rv;
    this.tvBusinessName = tvBusinessName;
    this.tvBusinessType = tvBusinessType;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumeTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_ attributes get no layout
    // params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is never delegated to the
    // inflater.
    View root = inflater.inflate(R.layout.item_consume_ticket, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumeTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the id of the lookup just made, so
      // the exception names the first missing view.
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      // bind only locates the RecyclerView; nothing in this class sets its adapter.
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException instead
      // of the missing-view error.
      return new ItemConsumeTicketBinding((FrameLayout) rootView, clTop, ivLogo, llBottom, rv,
          tvBusinessName, tvBusinessType, tvContent);
    }
    // Only reached after a break; the stored id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
