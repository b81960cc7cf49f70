/*
 * Wraps the dialog_consumer_couponticket_qrcode layout with a LinearLayout root, a close
 * ImageView, a QR-code ImageView and four TextViews: number, subtitle, title and validity. inflate
 * builds the tree and hands its root to bind. bind resolves the six IDs in order and either
 * returns a fully populated binding or throws at the first ID it cannot find. The binding keeps no
 * state beyond these final references, and getRoot returns the same root every time.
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
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class DialogConsumerCouponticketQrcodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValidity;

    /**
     * Takes the views in the same order that bind finds them; bind is the only caller.
     */
    private DialogConsumerCouponticketQrcodeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivQrcode, @NonNull TextView tvNum,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvValidity) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivQrcode = ivQrcode;
        this.tvNum = tvNum;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValidity = tvValidity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConsumerCouponticketQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the caller decides where to
        // place getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConsumerCouponticketQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the branch below does that only when asked,
        // and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_consumer_couponticket_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConsumerCouponticketQrcodeBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if only tv_validity is absent, the first
        // five lookups succeed, the sixth breaks out, and the error names tv_validity.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            // Two ImageViews are looked up by separate IDs, so iv_close and iv_qrcode must both be
            // present even though they share a type.
            ImageView ivQrcode = (ImageView) rootView.findViewById(id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = (TextView) rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_validity;
            TextView tvValidity = (TextView) rootView.findViewById(id);
            if (tvValidity == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose root has another type throws
            // ClassCastException instead of returning.
            return new DialogConsumerCouponticketQrcodeBinding((LinearLayout) rootView, ivClose,
                    ivQrcode, tvNum, tvSubtitle, tvTitle, tvValidity);
        }
        // The thrown NullPointerException carries the resource name, not the raw integer, so the
        // missing view can be found in the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
