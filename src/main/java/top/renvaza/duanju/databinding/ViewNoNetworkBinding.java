/*
 * Binds the view_no_network layout, a LinearLayout with a single tv_tips TextView, using the same
 * lookup pattern as ViewEmptyBinding but its own layout. inflate creates the view and bind finds
 * tv_tips by id. If that view is missing, bind throws a NullPointerException naming the id.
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

public final class ViewNoNetworkBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView tvTips;

    private ViewNoNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent supplies layout parameters only; attachToParent true with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.view_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNoNetworkBinding bind(@NonNull View rootView) {
        int id;
        // tv_tips is the only id looked up, so a break here always reports that id.
        missingId: {
            id = R.id.tv_tips;
            TextView tvTips = (TextView) rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a differently typed root throws
            // ClassCastException.
            return new ViewNoNetworkBinding((LinearLayout) rootView, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
