/*
 * Binds the tab_teacher_item layout, a LinearLayout with an ImageView icon and a TextView label.
 * inflate creates the view and hands it to bind, which finds tab_icon and then tab_text by id. The
 * binding is built only when both exist; otherwise bind throws a NullPointerException naming the
 * first missing id.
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

public final class TabTeacherItemBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView tabIcon;

    @NonNull public final TextView tabText;

    private TabTeacherItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
                                  @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout parameters only, and adding to it waits for attachToParent;
        // true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.tab_teacher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabTeacherItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found
        int id;
        missingId: {
            id = R.id.tab_icon;
            // A view with this id that is not an ImageView fails the cast with ClassCastException
            // instead of the missing-view error.
            ImageView tabIcon = (ImageView) rootView.findViewById(id);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.tab_text;
            TextView tabText = (TextView) rootView.findViewById(id);
            if (tabText == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout for this cast to succeed.
            return new TabTeacherItemBinding((LinearLayout) rootView, tabIcon, tabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
