// Stand-in for XUI's TitleBar (library not served): a bar with a back arrow and left text at the
// start, a centred title and text actions at the end, each calling the listener it was given.
// In a layout, android:title sets the title and android:textColor the colour of texts and arrow.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

public class TitleBar extends FrameLayout {
    private final TextView leftText;
    private final TextView titleText;
    private final LinearLayout actions;
    private final int textColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layouts give the title as android:text (ids in ascending order, as obtainStyledAttributes needs).
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text, android.R.attr.title});
        textColor = a.getColor(0, Color.parseColor("#333333"));
        CharSequence title = a.hasValue(2) ? a.getText(2) : a.getText(1);
        a.recycle();
        int pad = dp(12);
        setMinimumHeight(dp(48));

        leftText = newText(15);
        leftText.setPadding(pad, 0, pad, 0);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setCompoundDrawablePadding(dp(4));
        Drawable back = AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (back != null) {
            back = back.mutate();
            back.setTint(textColor);
            leftText.setCompoundDrawablesRelativeWithIntrinsicBounds(back, null, null, null);
        }
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleText = newText(17);
        titleText.setSingleLine(true);
        titleText.setText(title);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        actions = new LinearLayout(context);
        actions.setPadding(0, 0, pad / 2, 0);
        addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public TitleBar setTitle(CharSequence title) {
        titleText.setText(title);
        return this;
    }

    public TitleBar setCenterTextBold(boolean bold) {
        titleText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public TitleBar setLeftText(CharSequence text) {
        leftText.setText(text);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    public TitleBar setOnTitleClickListener(View.OnClickListener listener) {
        titleText.setOnClickListener(listener);
        return this;
    }

    /** Adds the action as a text button at the end of the bar; a tap calls its performAction. */
    public TitleBar addAction(TextAction action) {
        TextView view = newText(15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(6), 0, dp(6), 0);
        view.setText(action.text);
        view.setOnClickListener(action::performAction);
        actions.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return this;
    }

    private TextView newText(int sp) {
        TextView view = new TextView(getContext());
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** An action shown as text; performAction runs when it is tapped. */
    public abstract static class TextAction {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        public abstract void performAction(View view);
    }
}
