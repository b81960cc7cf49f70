// Stand-in for XUI's SuperTextView (library not served): a row with a left text (android:text in
// the layout) and a right text (setRightString).
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView rightText;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int pad = Math.round(15 * getResources().getDisplayMetrics().density);
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));
        // Only android:text is read, as the left text, and the colours and 15sp size are fixed;
        // XUI's SuperTextView takes its texts, colours and sizes from its own layout attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView leftText = newText(a.getText(0), "#333333");
        a.recycle();
        rightText = newText(null, "#999999");
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setRightString(CharSequence text) {
        rightText.setText(text);
        return this;
    }

    private TextView newText(CharSequence text, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }
}
