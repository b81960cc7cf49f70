/*
 * Binds the dialog_choose_ticket layout: a give button, a search field, a close icon, a
 * RecyclerView, a SwipeRefreshLayout and a gift-number TextView under a LinearLayout root. Both
 * inflate overloads inflate the layout and delegate to bind, which checks six IDs in a fixed order
 * and stops at the first one it cannot find. As a result, a returned binding always has every
 * field set. A binding holds the same view objects that findViewById returned, so changes made
 * through its fields show up in the live dialog.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class DialogChooseTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGive;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tvGiftNumber;

    /**
     * Only stores references; bind is the sole caller and has already done every null check.
     */
    private DialogChooseTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnGive,
            @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull RecyclerView rv,
            @NonNull SwipeRefreshLayout srl, @NonNull TextView tvGiftNumber) {
        this.rootView = rootView;
        this.btnGive = btnGive;
        this.etSearch = etSearch;
        this.ivClose = ivClose;
        this.rv = rv;
        this.srl = srl;
        this.tvGiftNumber = tvGiftNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes in the XML have no container to
        // resolve against and the result is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so attaching is always done
        // in a separate step by addView below.
        View root = inflater.inflate(R.layout.dialog_choose_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseTicketBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order affects only which failure is reported. If both et_search and rv are
        // missing, the exception names et_search because it is checked first.
        missingId: {
            id = R.id.btn_give;
            Button btnGive = (Button) rootView.findViewById(id);
            if (btnGive == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv;
            // findViewById searches the whole subtree, so rv and srl are found however deeply the
            // layout nests them.
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tv_gift_number;
            TextView tvGiftNumber = (TextView) rootView.findViewById(id);
            if (tvGiftNumber == null) {
                break missingId;
            }

            return new DialogChooseTicketBinding((LinearLayout) rootView, btnGive, etSearch, ivClose,
                    rv, srl, tvGiftNumber);
        }
        // Reached only through a break; the NullPointerException message ends with the resource
        // name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
