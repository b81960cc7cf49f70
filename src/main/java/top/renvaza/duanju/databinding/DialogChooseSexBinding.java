/*
 * Holds typed references to the root LinearLayout and the three TextViews of the dialog_choose_sex
 * layout, so callers never need their own findViewById calls. Both inflate overloads build the
 * view tree and pass its root to bind, the one place where views are looked up and checked.
 * Callers that already have an inflated tree can call bind directly. An instance exists only after
 * every required view has been found.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class DialogChooseSexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMan;

    @NonNull
    public final TextView tvWoman;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked that each
     * argument is non-null.
     */
    private DialogChooseSexBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvMan, @NonNull TextView tvWoman) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvMan = tvMan;
        this.tvWoman = tvWoman;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseSexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so parent only supplies layout
        // params; attaching is done below, and that step needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_choose_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseSexBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break from this block leaves it holding the
        // first missing ID. For example, if tv_cancel is found but tv_man is not, id equals
        // R.id.tv_man and tv_woman is never searched.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_man;
            TextView tvMan = (TextView) rootView.findViewById(id);
            if (tvMan == null) {
                break missingId;
            }

            id = R.id.tv_woman;
            TextView tvWoman = (TextView) rootView.findViewById(id);
            if (tvWoman == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of any other type
            // throws ClassCastException here.
            return new DialogChooseSexBinding((LinearLayout) rootView, tvCancel, tvMan, tvWoman);
        }
        // getResourceName turns the numeric ID into its full resource name, which makes the error
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
