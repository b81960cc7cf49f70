/*
 * Binds the tab_item layout, a LinearLayout with one required TextView, to a typed object. inflate
 * builds the view and passes it to bind, which finds the tab_text child by id. If that child is
 * absent, bind throws a NullPointerException naming the id.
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

public final class TabItemBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView tabText;

    private TabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflating unattached lets parent supply layout parameters; the attach follows only when
        // asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, breaking out of this block always leaves id set to tab_text.
        missingId: {
            id = R.id.tab_text;
            TextView tabText = (TextView) rootView.findViewById(id);
            if (tabText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new TabItemBinding((LinearLayout) rootView, tabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
