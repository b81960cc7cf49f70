/*
 * Lays the text out with a StaticLayout at the configured width and, only when it needs more than
 * foldLines lines, shows a cut-down copy ending in the ellipsis and open suffix; shorter text is
 * shown as given and taps do nothing. Each later tap runs switchState, which swaps between
 * folded() and unfolded() and may animate the height. initWidth and setMaxLines are read inside
 * setOriginalText, so they must be called before it.
 */
package com.ixvovex.project.view.expandview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A description that folds to maxLines lines ending in "…展开" and unfolds to the whole text
 * followed by "收起" (on its own line when closeInNewLine); a tap on the view switches between the
 * two. The fold is measured against the width given to initWidth (minus padding).
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "…";
    private static final String OPEN_SUFFIX = "展开";
    private static final String CLOSE_SUFFIX = "收起";

    /**
     * Never null: setOriginalText maps null to an empty string, which is never foldable.
     */
    private CharSequence originalText = "";
    /**
     * Zero or less turns folding off in setOriginalText.
     */
    private int foldLines = 3;
    private int initWidth;
    private boolean hasAnimation;
    private boolean closeInNewLine;
    private int openSuffixColor = 0xFFFFFFFF;
    private int closeSuffixColor = 0xFFFFFFFF;
    private boolean expanded;
    private boolean foldable;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (foldable) switchState();
        });
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    /** The number of lines shown while folded; the view itself is never cut. */
    @Override
    public void setMaxLines(int maxLines) {
        // super is not called, so TextView's own line limit stays unset.
        foldLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
    }

    public int getTextColor() {
        return getCurrentTextColor();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    public int getOpenSuffixColor() {
        return openSuffixColor;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
    }

    public int getCloseSuffixColor() {
        return closeSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    /** Shows the text folded; a null text shows nothing. */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        // Example: with foldLines 3, a text laid out in 5 lines is shown folded, while one of
        // exactly 3 lines is shown whole.
        foldable = foldLines > 0 && layoutOf(originalText).getLineCount() > foldLines;
        setText(foldable ? folded() : originalText);
    }

    private void switchState() {
        int startHeight = getHeight();
        expanded = !expanded;
        setText(expanded ? unfolded() : folded());
        // Height 0 means no layout has happened yet, so there is no start height to animate from.
        if (!hasAnimation || startHeight == 0) return;
        int endHeight = getCompoundPaddingTop() + getCompoundPaddingBottom()
                + layoutOf(getText()).getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // The last frame returns to WRAP_CONTENT rather than leaving a fixed pixel height on
            // the view.
            lp.height = a.getAnimatedFraction() < 1f ? (int) a.getAnimatedValue()
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);
        });
        animator.start();
    }

    /** The text cut short enough that it, the ellipsis and the open suffix fit in foldLines. */
    private CharSequence folded() {
        // Starts at the end of line foldLines of the full text, e.g. getLineEnd(2) for 3 lines.
        int end = layoutOf(originalText).getLineEnd(foldLines - 1);
        SpannableStringBuilder result;
        // Each pass drops one character: if the cut at offset 120 plus the ellipsis and suffix
        // spills onto an extra line, the next pass tries 119.
        do {
            result = new SpannableStringBuilder(originalText, 0, end).append(ELLIPSIS);
            appendColored(result, OPEN_SUFFIX, openSuffixColor);
            end--;
        } while (end > 0 && layoutOf(result).getLineCount() > foldLines);
        return result;
    }

    private CharSequence unfolded() {
        SpannableStringBuilder result = new SpannableStringBuilder(originalText);
        result.append(closeInNewLine ? '\n' : ' ');
        appendColored(result, CLOSE_SUFFIX, closeSuffixColor);
        return result;
    }

    private static void appendColored(SpannableStringBuilder builder, String text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @SuppressWarnings("deprecation")
    private StaticLayout layoutOf(CharSequence text) {
        // getWidth is 0 before the first layout pass, hence initWidth is tried first.
        int width = (initWidth > 0 ? initWidth : getWidth()) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Clamped to 1 so an unmeasured view still yields a layout; paint and spacing match the
        // view so line counts match what it draws.
        return new StaticLayout(text, getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
