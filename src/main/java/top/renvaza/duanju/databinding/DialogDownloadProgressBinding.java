/*
 * Binds the dialog_download_progress layout, whose root is a ConstraintLayout and whose children
 * include a ProgressBar and two TextViews. Both inflate overloads inflate the layout and route the
 * root through bind. bind finds the three views by ID and throws on the first one that is missing,
 * so a returned binding is always complete.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTitle;

    private DialogDownloadProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvProgress,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from adding the view; attaching is done only by addView below,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
        int id;
        // The IDs here are camelCase (progressBar, tvProgress, tvTitle), so renaming them in the
        // layout XML breaks these R.id references. If progressBar is found but tvProgress is not,
        // id is left at R.id.tvProgress when the break runs.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = (TextView) rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new DialogDownloadProgressBinding((ConstraintLayout) rootView, progressBar,
                    tvProgress, tvTitle);
        }
        // Only the first missing ID is reported, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
