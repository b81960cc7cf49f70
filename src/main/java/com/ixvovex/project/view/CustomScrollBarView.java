/*
 * Draws a horizontal thumb that mirrors and drives the scroll position of the HorizontalScrollView
 * given to attachToView, which updateScrollParams reads, so that call must come first. Scroll
 * events store the offset, updateScrollParams recomputes the scrollable range and hides the bar
 * when nothing can scroll, and onDraw places the thumb at offset over range. Dragging the thumb
 * scrolls the attached view, whose scroll listener then moves the thumb, while a short animation
 * thickens the thumb during the drag and restores it afterwards.
 */
package com.ixvovex.project.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 横向滚动条
 */
public class CustomScrollBarView extends View {

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumbRect = new RectF();
    /**
     * Thumb height while dragging, 18dp; the resting height of 4dp is set in the constructor.
     */
    private int thumbHeightWhenDragging = ConvertUtils.dp2px(18);
    private int thumbWidth;
    private int thumbHeight;
    // 未拖动时的滑块高度
    private int thumbHeightNormal;
    /**
     * Last horizontal scroll offset in pixels; onDraw divides it by scrollRangeX.
     */
    private float scrollOffsetX;
    /**
     * Content width minus scroll view width; zero or less means nothing can scroll.
     */
    private float scrollRangeX;


    private boolean isDragging = false;
    /**
     * X of the previous touch event, so each move scrolls by only the new delta.
     */
    private float lastTouchX;
    private HorizontalScrollView attachedScrollView;
    private ValueAnimator widthAnimator;

    public CustomScrollBarView(Context context) {
        this(context, null);
    }
    public CustomScrollBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.parseColor("#FFBE6FFF"));
        thumbWidth = ConvertUtils.dp2px(15);
        thumbHeight = ConvertUtils.dp2px(4);
        thumbHeightNormal = thumbHeight;
    }

    /**
     * Stores the scroll view, posts the first range calculation to run later on the UI thread, and
     * installs the scroll and touch listeners.
     */
    public void attachToView(HorizontalScrollView scrollView) {
        this.attachedScrollView = scrollView;

        scrollView.post(this::updateScrollParams);

        // 兼容新版本API监听滚动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above this listener keeps scrollOffsetX in step with the scroll view
            // and recomputes the range.
            attachedScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                scrollOffsetX = scrollX;
                updateScrollParams();
            });
        }

        // Returning true consumes every event, so this view keeps receiving MOVE and UP after a
        // DOWN.
        setOnTouchListener((v, event) -> {
            handleTouch(event);
            return true;
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrollOffsetX = oldt;
        updateScrollParams();
    }

    private void updateScrollParams() {
        View contentView = attachedScrollView.getChildAt(0);
        if (contentView == null) return;
        // Widths are read in a later post; e.g. content 1000px in a 400px scroll view gives a
        // range of 600.
        contentView.post(() -> {
            int contentWidth = contentView.getWidth();
            int scrollViewTotalWidth = attachedScrollView.getWidth();
            scrollRangeX = contentWidth - scrollViewTotalWidth;
            if (scrollRangeX <= 0){
                setVisibility(GONE);
            }else {
                setVisibility(VISIBLE);
            }
            postInvalidate();
        });
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before layout or when nothing can scroll, which also avoids dividing by
        // zero.
        if (getWidth() <= 0 || scrollRangeX <= 0) return;
        // E.g. offset 300 of range 600 gives 0.5; a 215px bar with a 15px thumb then puts the
        // thumb's left edge at 100px.
        float progress = scrollOffsetX / scrollRangeX;
        float thumbPos = (getWidth() - thumbWidth) * progress;
        // The thumb is bottom-aligned, so a larger thumbHeight grows it upward.
        thumbRect.set(thumbPos, getHeight() - thumbHeight, thumbPos + thumbWidth, getHeight());
        canvas.drawRoundRect(thumbRect, 4f, 4f, thumbPaint);
    }

    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the press lands inside the thumb as last drawn.
                if (thumbRect.contains(event.getX(), event.getY())) {
                    isDragging = true;
                    lastTouchX = event.getX();
                    startHeightAnimation(thumbHeight, thumbHeightWhenDragging); // 加粗
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging && attachedScrollView != null) {
                    float deltaX = event.getX() - lastTouchX;
                    lastTouchX = event.getX();
                    // Each finger pixel scrolls 3.5 content pixels, truncated: a 10px move scrolls
                    // 35px, a 0.2px move scrolls nothing.
                    attachedScrollView.scrollBy((int) (deltaX * 3.5f), 0);
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restores the resting height only if a drag was in progress.
                if (isDragging) {
                    startHeightAnimation(thumbHeightWhenDragging, thumbHeightNormal); // 恢复
                }
                isDragging = false;
                break;
        }
    }

    private void startHeightAnimation(int from, int to) {
        // Cancels any running animation first so two animators never write thumbHeight at once.
        if (widthAnimator != null) widthAnimator.cancel();
        widthAnimator = ValueAnimator.ofInt(from, to);
        widthAnimator.addUpdateListener(animation -> {
            thumbHeight = (int) animation.getAnimatedValue();
            postInvalidate();
        });
        widthAnimator.setDuration(200);
        widthAnimator.start();
    }
}
