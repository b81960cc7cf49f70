/*
 * Wraps the inflated dialog_loading layout in a typed holder. Both inflate overloads end in bind,
 * which looks up tv_loading_text once and keeps the root and that view for callers.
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

/**
 * Binding for dialog_loading. Its only required child is tv_loading_text, under a LinearLayout
 * root.
 */
public final class DialogLoadingBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView tvLoadingText;

    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadingText) {
        this.rootView = rootView;
        this.tvLoadingText = tvLoadingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated unattached so bind always gets the layout's own root. The parent still supplies
        // layout params, and addView attaches afterwards; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return, so a found view returns at once
        // and a missing one falls through to the error.
        missingId: {
            id = R.id.tv_loading_text;
            TextView tvLoadingText = (TextView) rootView.findViewById(id);
            if (tvLoadingText == null) {
                break missingId;
            }

            // The cast expects the layout root to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new DialogLoadingBinding((LinearLayout) rootView, tvLoadingText);
        }
        // Only tv_loading_text is looked up, so id always names it here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
