/*
 * Wraps the layout_title_bar layout, whose root view is itself a TitleBar, so callers get typed
 * access without any child lookup. Both inflate overloads create the view and pass it to bind,
 * which casts the root and stores that one object twice, as rootView and as titleBar.
 */
package top.renvaza.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;

import top.renvaza.duanju.R;

public final class LayoutTitleBarBinding implements ViewBinding {

    @NonNull private final TitleBar rootView;

    @NonNull public final TitleBar titleBar;

    private LayoutTitleBarBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public TitleBar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attach false lets parent supply layout parameters while attaching is
        // done separately below; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly, so a root that is not a TitleBar raises ClassCastException
        // rather than the missing-view error.
        TitleBar titleBar = (TitleBar) rootView;

        return new LayoutTitleBarBinding((TitleBar) rootView, titleBar);
    }
}
