/*
 * Binds the item_verificcation_management layout, a RelativeLayout root holding a photo and four
 * text views. bind treats the root itself as clTop, looks up the other five children by id, and
 * constructs the binding only when all are found. getRoot and clTop therefore return the same
 * RelativeLayout.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class ItemVerificcationManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the root here, so layout changes made through clTop affect
   * the whole item.
   */
  @NonNull
  public final RelativeLayout clTop;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTicketName;

  @NonNull
  public final TextView tvTime;

  private ItemVerificcationManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clTop, @NonNull ImageView ivPhoto, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvTicketName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTicketName = tvTicketName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificcationManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificcationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only when the code below calls addView, which needs a non-null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_verificcation_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificcationManagementBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException and no id is reported.
      RelativeLayout clTop = (RelativeLayout) rootView;

      // Setting id before each lookup keeps it matched to the view just tried, so a break always
      // reports the right name.
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      TextView tvTicketName = rootView.findViewById(id);
      if (tvTicketName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The second cast of rootView gives the same object already held in clTop.
      return new ItemVerificcationManagementBinding((RelativeLayout) rootView, clTop, ivPhoto,
          tvName, tvPrice, tvTicketName, tvTime);
    }
    // Only iv_photo, tv_name, tv_price, tv_ticket_name and tv_time can lead here; a wrong root
    // type throws earlier, at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
