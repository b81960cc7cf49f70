/*
 * Binds the tab_item_expand layout, a LinearLayout holding two TextViews, one for a number and one
 * for text. inflate creates the view and passes it to bind, which looks up tab_num and then
 * tab_text by id. The first lookup that finds nothing decides which id appears in the
 * NullPointerException.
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

public final class TabItemExpandBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView tabNum;

    @NonNull public final TextView tabText;

    private TabItemExpandBinding(@NonNull LinearLayout rootView, @NonNull TextView tabNum,
                                 @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabNum = tabNum;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemExpandBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent only supplies layout parameters here; attachToParent true with a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.tab_item_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemExpandBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found
        int id;
        // The lookup order decides the error: if both children are missing, tab_num is reported
        // because its lookup runs first.
        missingId: {
            id = R.id.tab_num;
            TextView tabNum = (TextView) rootView.findViewById(id);
            if (tabNum == null) {
                break missingId;
            }

            id = R.id.tab_text;
            TextView tabText = (TextView) rootView.findViewById(id);
            if (tabText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new TabItemExpandBinding((LinearLayout) rootView, tabNum, tabText);
        }
        // The message carries the missing child's resource name, for instance one ending in
        // id/tab_text when only tab_text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
