/*
 * Wraps the dialog_information_confirm layout: a LinearLayout root holding an agree Button, a
 * content TextView and a disagree TextView. Both inflate forms inflate the layout and delegate to
 * bind, which finds the three views by ID. bind throws on the first one it cannot find, so a
 * returned binding has no null fields.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class DialogInformationConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDisagree;

    private DialogInformationConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAgree, @NonNull TextView tvContent, @NonNull TextView tvDisagree) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInformationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInformationConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView branch below does, and only with a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_information_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInformationConfirmBinding bind(@NonNull View rootView) {
        int id;
        // If btn_agree and tv_content are found but tv_disagree is not, the third lookup breaks
        // out with id equal to R.id.tv_disagree.
        missingId: {
            id = R.id.btn_agree;
            Button btnAgree = (Button) rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_disagree;
            TextView tvDisagree = (TextView) rootView.findViewById(id);
            if (tvDisagree == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new DialogInformationConfirmBinding((LinearLayout) rootView, btnAgree, tvContent,
                    tvDisagree);
        }
        // The resource name replaces the bare integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
