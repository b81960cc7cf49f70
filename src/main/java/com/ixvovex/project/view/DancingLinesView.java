/*
 * Draws three vertical bars anchored to the bottom edge whose heights pulse along a sine curve,
 * each driven by its own endlessly repeating one-second animator. Every animator tick stores its
 * progress, recomputes that bar's height from the current view height and invalidates, and onDraw
 * then places the bars at one sixth, one half and five sixths of the width. Animators start on
 * each size change, can be started and stopped by callers, and are cancelled on detach and
 * restarted on reattach if any was running.
 */
package com.ixvovex.project.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import top.renvaza.duanju.R;

public class DancingLinesView extends View {
    // 画笔数组，用于绘制不同高度的线条
    private final Paint[] mLinePaints = new Paint[3];
    // 线条高度数组，分别对应三根线条的高度
    private final float[] mLineHeights = new float[3];
    // 线条进度数组，用于控制线条高度的动画
    private final float[] mLineProgress = new float[3];
    // 动画数组，用于控制三根线条的高度变化
    private final ValueAnimator[] mAnimators = new ValueAnimator[3];
    // 线条宽度，默认值为 2dp
    private int mLineWidth = dp2px(2);
    // Whether the animators were running when the view left the window
    private boolean mResumeOnAttach = false;

    public DancingLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化自定义属性
        init(context, attrs);
    }

    public DancingLinesView(Context context) {
        this(context, null);
    }

    /**
     * Reads style index 0 as the colour, defaulting to white, and index 1 as the width, defaulting
     * to 2dp, then builds one paint and one animator per bar.
     */
    private void init(Context context, AttributeSet attrs) {
        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DancingLinesView);
        // 从自定义属性中获取线条宽度
        mLineWidth = (int) ta.getDimension(1, mLineWidth);
        // 从自定义属性中获取线条颜色，默认值为白色
        int mColor = ta.getColor(0, Color.parseColor("#FFFFFF"));
        // 回收 TypedArray 对象，释放资源
        ta.recycle();

        // 初始化画笔
        for (int i = 0; i < 3; i++) {
            mLinePaints[i] = new Paint();
            mLinePaints[i].setColor(mColor);
            mLinePaints[i].setStrokeWidth(mLineWidth);
            mLinePaints[i].setStyle(Paint.Style.FILL);
            mLinePaints[i].setAntiAlias(true);
        }

        // 初始化动画
        for (int i = 0; i < 3; i++) {
            // Copied into a final local so each listener updates only its own bar.
            final int index = i;
            mAnimators[i] = ValueAnimator.ofFloat(0, 1);
            // Start delays set below are 0, 300 and 600ms, so the three bars move out of phase.
            mAnimators[i].setDuration(1000);
            // An infinite repeat of a linear 0-to-1 value makes each bar cycle once per second
            // until cancelled.
            mAnimators[i].setRepeatCount(ValueAnimator.INFINITE);
            mAnimators[i].setInterpolator(new LinearInterpolator());
            mAnimators[i].addUpdateListener(animation -> {
                // E.g. value 0 gives sin 0, s 0.5 and ratio 0.67, so a 90px tall view shows a 60px
                // bar.
                mLineProgress[index] = (float) animation.getAnimatedValue();
                // updateLineHeight maps s = (sin + 1) / 2 into the ratio 1 - (1 - s) * 0.66. So s = 1
                // gives full height and s = 0 gives 0.34 of the height.
                updateLineHeight(index);
                invalidate();
            });
            // 错开动画开始时间
            mAnimators[i].setStartDelay(i * 300);
        }
    }

    // 更新线条高度
    private void updateLineHeight(int index) {
        // 使用正弦函数控制高度变化
        float progress = ((float) Math.sin(mLineProgress[index] * 2 * Math.PI) + 1f) / 2f;
        // 计算高度比例
        float ratio = 1 - (1 - progress) * 0.66f;
        // 计算线条高度
        mLineHeights[index] = getHeight() * ratio;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 启动动画
        for (ValueAnimator animator : mAnimators) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if detach found an animator running; clearing the flag first stops a later
        // attach from restarting again.
        if (mResumeOnAttach) {
            mResumeOnAttach = false;
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared first so the flag reflects only this detach; it is set if any animator had
        // started, including one still waiting out its start delay.
        mResumeOnAttach = false;
        for (ValueAnimator animator : mAnimators) {
            if (animator.isStarted()) {
                mResumeOnAttach = true;
            }
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until the view has a size.
        if (getWidth() == 0 || getHeight() == 0) return;

        // 计算线条间距
        float spacing = getWidth() / 6f;
        // 计算线条宽度
        float lineWidth = mLineWidth;

        for (int i = 0; i < 3; i++) {
            float centerX = spacing * (1 + i * 2);
            float left = centerX - lineWidth / 2;
            // Heights stay 0 until the first animator tick, giving empty rectangles, so nothing
            // shows before then.
            float top = getHeight() - mLineHeights[i];

            // 绘制线条
            canvas.drawRect(left, top, left + lineWidth, getHeight(), mLinePaints[i]);
        }
    }

    /**
     * Rounds to the nearest pixel: 2dp at density 2.75 gives 5.5 + 0.5, so 6px. The field default
     * calls this after the View super constructor has run, so getResources is available.
     */
    private int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Cancels all three animators; the heights keep their last values, so the bars freeze rather
     * than vanish.
     */
    public void stopAnimation() {
        for (ValueAnimator animator : mAnimators) {
            animator.cancel();
        }
    }

    /**
     * Starts all three again, each with its own start delay.
     */
    public void startAnimation() {
        for (ValueAnimator animator : mAnimators) {
            animator.start();
        }
    }
}
