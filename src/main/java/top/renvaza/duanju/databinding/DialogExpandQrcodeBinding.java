/*
 * Exposes the views of the dialog_expand_qrcode layout: save and share buttons, a close icon, a
 * QR-code image and a record TextView under a LinearLayout root. An inflate overload inflates the
 * layout and then calls bind; bind can also be used on its own with an existing tree. The lookups
 * run in a fixed order and stop at the first missing view with an exception, so a returned object
 * never has a null field.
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

public final class DialogExpandQrcodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final TextView tvRecord;

    /**
     * Private; bind calls it only after all five child views were found.
     */
    private DialogExpandQrcodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull Button btnShare, @NonNull ImageView ivClose, @NonNull ImageView ivQrcode,
            @NonNull TextView tvRecord) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.ivClose = ivClose;
        this.ivQrcode = ivQrcode;
        this.tvRecord = tvRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExpandQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, leaving the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExpandQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching stays under the attachToParent flag; with that
        // flag true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_expand_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExpandQrcodeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that lookup's ID. If btn_save and
        // btn_share exist but iv_close does not, the message names iv_close and the last two IDs
        // are skipped.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_share;
            Button btnShare = (Button) rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_qrcode;
            // iv_qrcode is checked separately from iv_close; both are required even though both
            // are ImageViews.
            ImageView ivQrcode = (ImageView) rootView.findViewById(id);
            if (ivQrcode == null) {
                break missingId;
            }

            id = R.id.tv_record;
            TextView tvRecord = (TextView) rootView.findViewById(id);
            if (tvRecord == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout throws ClassCastException if the layout's root
            // is another type.
            return new DialogExpandQrcodeBinding((LinearLayout) rootView, btnSave, btnShare, ivClose,
                    ivQrcode, tvRecord);
        }
        // After a break, the integer ID is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
