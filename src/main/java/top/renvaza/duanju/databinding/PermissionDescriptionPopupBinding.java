/*
 * Gives typed access to the two text views of the permission_description_popup layout, a
 * FrameLayout holding a title and a message. inflate creates the view and passes it to bind, which
 * looks up each required child by id in a fixed order. It builds the binding only when every child
 * is found. The first child that is absent ends the search with a NullPointerException naming that
 * id.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renvaza.duanju.R;

public final class PermissionDescriptionPopupBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;

    @NonNull public final TextView tvPermissionDescriptionMessage;

    @NonNull public final TextView tvPermissionDescriptionTitle;

    private PermissionDescriptionPopupBinding(@NonNull FrameLayout rootView,
                                              @NonNull TextView tvPermissionDescriptionMessage,
                                              @NonNull TextView tvPermissionDescriptionTitle) {
        this.rootView = rootView;
        this.tvPermissionDescriptionMessage = tvPermissionDescriptionMessage;
        this.tvPermissionDescriptionTitle = tvPermissionDescriptionTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // parent only supplies layout parameters for the inflated root; attaching happens on the
        // next lines, and attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found
        int id;
        // A break leaves this block as soon as one lookup returns null; falling out without
        // reaching the return means id names the missing child.
        missingId: {
            id = R.id.tv_permission_description_message;
            TextView tvPermissionDescriptionMessage = (TextView) rootView.findViewById(id);
            if (tvPermissionDescriptionMessage == null) {
                break missingId;
            }

            id = R.id.tv_permission_description_title;
            TextView tvPermissionDescriptionTitle = (TextView) rootView.findViewById(id);
            if (tvPermissionDescriptionTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view whose root is another type throws
            // ClassCastException.
            return new PermissionDescriptionPopupBinding((FrameLayout) rootView,
                    tvPermissionDescriptionMessage, tvPermissionDescriptionTitle);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example one ending in id/tv_permission_description_title when only the title view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
