/*
 * Binds the dialog_give_ticket layout. Besides a confirm button and a close icon, it holds a
 * ClearEditText and two SuperTextViews from the XUI widget library, all under a LinearLayout root.
 * inflate inflates the layout and passes the root to bind, which looks up five IDs in order. bind
 * either returns a binding with every field set or throws at the first ID it cannot find.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import top.renvaza.duanju.R;

public final class DialogGiveTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ClearEditText etGiftNumber;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final SuperTextView stvMerchantInfo;

    @NonNull
    public final SuperTextView stvTicketInfo;

    /**
     * Reached only from bind, after all five lookups succeeded.
     */
    private DialogGiveTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull ClearEditText etGiftNumber, @NonNull ImageView ivClose,
            @NonNull SuperTextView stvMerchantInfo, @NonNull SuperTextView stvTicketInfo) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etGiftNumber = etGiftNumber;
        this.ivClose = ivClose;
        this.stvMerchantInfo = stvMerchantInfo;
        this.stvTicketInfo = stvTicketInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiveTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiveTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the view is attached only by the branch below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_give_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiveTicketBinding bind(@NonNull View rootView) {
        int id;
        // If btn_confirm and et_gift_number are found but iv_close is missing, the block exits
        // with id equal to R.id.iv_close, and the two SuperTextView lookups never run.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = (Button) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_gift_number;
            // The cast checks the view's runtime class; a plain EditText under this ID throws
            // ClassCastException instead of breaking to the missing-view path.
            ClearEditText etGiftNumber = (ClearEditText) rootView.findViewById(id);
            if (etGiftNumber == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.stv_merchant_info;
            SuperTextView stvMerchantInfo = (SuperTextView) rootView.findViewById(id);
            if (stvMerchantInfo == null) {
                break missingId;
            }

            id = R.id.stv_ticket_info;
            SuperTextView stvTicketInfo = (SuperTextView) rootView.findViewById(id);
            if (stvTicketInfo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogGiveTicketBinding((LinearLayout) rootView, btnConfirm, etGiftNumber,
                    ivClose, stvMerchantInfo, stvTicketInfo);
        }
        // Builds the error message from the resource name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
