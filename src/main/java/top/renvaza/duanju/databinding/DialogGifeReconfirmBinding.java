/*
 * Gives typed access to the dialog_gife_reconfirm layout: cancel and confirm buttons, a close
 * icon, and three TextViews for gift name, gift number and title, all under a LinearLayout root.
 * The two inflate overloads share one path that inflates the layout and runs bind. bind checks six
 * IDs in order, returns a binding only when all are present, and otherwise throws naming the first
 * absent ID. The binding's fields point at the live views, so text set through them shows directly
 * in the dialog.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class DialogGifeReconfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Argument order follows the lookup order in bind, which is the only caller.
     */
    private DialogGifeReconfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull TextView tvGiftName,
            @NonNull TextView tvGiftNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGifeReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout_ attributes on the XML root do not take effect until
        // the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGifeReconfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does, only on request and only with a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_gife_reconfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGifeReconfirmBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup. With tv_gift_name
        // present but tv_gift_num missing, the fifth lookup breaks out and id holds
        // R.id.tv_gift_num.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = (Button) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = (Button) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            // tv_gift_name and tv_gift_num are separate required IDs; both must exist in the
            // layout.
            TextView tvGiftName = (TextView) rootView.findViewById(id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = (TextView) rootView.findViewById(id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root assumes the layout starts with a LinearLayout; any other root type
            // throws ClassCastException.
            return new DialogGifeReconfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    ivClose, tvGiftName, tvGiftNum, tvTitle);
        }
        // The message ends with the full resource name that getResourceName resolved for id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
