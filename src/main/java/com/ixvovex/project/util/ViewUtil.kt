/*
 * Extension helpers for Android views: they show or hide views, size and animate them, guard click
 * and touch listeners, render a view into a bitmap, set up a ViewPager2 and load images with
 * Glide. Size and margin helpers change the view's existing layout params in place and assign them
 * back, so they need the view to already have layout params. The click guards keep a flag in each
 * listener object, and a delayed runnable posted to the view clears it. Both image loaders first
 * check the view's context, then build one Glide request from the optional placeholder, error
 * drawable and rounded-corner settings.
 */
package com.ixvovex.project.util

import android.animation.IntEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.RotateDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixvovex.project.ui.LoginPhoneActivity
import top.renvaza.duanju.R

/**
 * View的工具类
 */

fun View?.gone() {
    this?.apply { visibility = View.GONE }
}

fun View?.invisible() {
    this?.apply { visibility = View.INVISIBLE }
}

fun View?.visible() {
    this?.apply { visibility = View.VISIBLE }
}

fun View?.visOrGone(visible: Boolean) {
    // A null receiver falls through to the null-safe gone() or visible(), so the call does
    // nothing.
    if (visible) this.visible() else this.gone()
}

/**
 * Both this function and the extension compile to a static method taking (View, boolean), so the
 * JvmName keeps their JVM signatures apart for Java callers.
 */
@JvmName("visOrGoneOf")
fun visOrGone(view: View?, visible: Boolean) = view.visOrGone(visible)

fun Context.view(layoutId: Int, root: ViewGroup? = null, attachRoot: Boolean = false): View {
    return LayoutInflater.from(this).inflate(layoutId, root, attachRoot)
}

fun LayoutInflater?.view(layoutId: Int, root: ViewGroup? = null, attachRoot: Boolean = false): View? {
    return this?.inflate(layoutId, root, attachRoot)
}

/**
 * Assigning the params back, rather than only mutating them, is what makes the view lay itself out
 * again.
 */
fun View.height(height: Int): View {
    val layoutParams = layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams

    return this
}

/**
 * Clamps h into min..max before writing it; for example, h=500 with min=100 and max=400 stores
 * 400, and h=50 stores 100.
 */
fun View.limitHeight(h: Int, min: Int, max: Int): View {
    val layoutParams = layoutParams
    when {
        h < min -> {
            layoutParams.height = min
        }
        h > max -> {
            layoutParams.height = max
        }
        else -> {
            layoutParams.height = h
        }
    }
    this.layoutParams = layoutParams

    return this
}

fun View.width(width: Int): View {
    val layoutParams = layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams

    return this
}

/**
 * Clamps the width the same way as limitHeight, for example w=20 with min=40 and max=200 becomes
 * 40.
 */
fun View.limitWidth(w: Int, min: Int, max: Int): View {
    val layoutParams = layoutParams

    when {
        w < min -> {
            layoutParams.width = min
        }
        w > max -> {
            layoutParams.width = max
        }
        else -> {
            layoutParams.width = w
        }
    }

    this.layoutParams = layoutParams

    return this
}

fun View.widthAndHeight(width: Int, height: Int): View {
    val layoutParams = layoutParams
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams

    return this
}

/**
 * Int.MAX_VALUE marks a side to leave unchanged, so margin(topMargin = 8) changes only the top
 * margin.
 */
fun View.margin(leftMargin: Int = Int.MAX_VALUE, topMargin: Int = Int.MAX_VALUE,
                rightMargin: Int = Int.MAX_VALUE, bottomMargin: Int = Int.MAX_VALUE): View {
    // The cast throws a ClassCastException unless the parent gave the view MarginLayoutParams.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    if (leftMargin != Int.MAX_VALUE) {
        layoutParams.leftMargin = leftMargin
    }
    if (topMargin != Int.MAX_VALUE) {
        layoutParams.topMargin = topMargin
    }
    if (rightMargin != Int.MAX_VALUE) {
        layoutParams.rightMargin = rightMargin
    }
    if (bottomMargin != Int.MAX_VALUE) {
        layoutParams.bottomMargin = bottomMargin
    }

    this.layoutParams = layoutParams

    return this
}

fun View.animateWidth(targetValue: Int, duration: Long = 400L, action: ((Float) -> Unit)? = null) {
    // Starts from the current laid-out width, not from the layout params value, and writes every
    // frame through width(), so each frame triggers a new layout pass.
    val valueAnimator = ValueAnimator.ofInt(width, targetValue)
    valueAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Int

        width(animatedValue)

        // action gets the animation's progress from 0 to 1, not the pixel value.
        action?.invoke(it.animatedFraction)
    }
    valueAnimator.duration = duration
    valueAnimator.start()
}

fun View.animateHeight(targetValue: Int, duration: Long = 400L, action: ((Float) -> Unit)? = null) {
    val valueAnimator = ValueAnimator.ofInt(height, targetValue)
    valueAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Int

        height(animatedValue)

        action?.invoke(it.animatedFraction)
    }
    valueAnimator.duration = duration
    valueAnimator.start()
}

fun View.animateWidthAndHeight(targetWidth: Int, targetHeight: Int, duration: Long = 400L,
                               action: ((Float) -> Unit)? = null) {
    // The starting height is captured once, before any frame changes it.
    val startHeight = height

    val evaluator = IntEvaluator()

    val valueAnimator = ValueAnimator.ofInt(width, targetWidth)
    valueAnimator.addUpdateListener {
        val animatedValue = it.animatedValue as Int
        // One animator drives both sizes: the height uses the same fraction as the width; for
        // example, width 100 to 300 and height 50 to 150 give 200 by 100 at fraction 0.5.
        val evaluate = evaluator.evaluate(it.animatedFraction, startHeight, targetHeight)

        widthAndHeight(animatedValue, evaluate)

        action?.invoke(it.animatedFraction)
    }
    valueAnimator.duration = duration
    valueAnimator.start()
}

/**
 * 点击事件的扩展函数，避免快速点击
 */
fun View.click(delay: Long = 500L, action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener object keeps its own flag, so separate views never block each other.
        private var _viewClickFlag = false
        private var _clickRunnable = Runnable { _viewClickFlag = false }
        override fun onClick(v: View?) {
            if (!_viewClickFlag) {
                _viewClickFlag = true
                v?.let(action)
            }
            // Every click, even an ignored one, pushes the reset back by delay; with delay 500,
            // clicks at 0, 300 and 700 ms run action only at 0, and the flag clears at 1200 ms.
            this@click.removeCallbacks(_clickRunnable)
            this@click.postDelayed(_clickRunnable, delay)
        }
    })
}

fun View.clickLogin(delay: Long = 1000L, action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var _viewClickFlag = false
        private var _clickRunnable = Runnable { _viewClickFlag = false }
        override fun onClick(v: View?) {
            if (!_viewClickFlag) {
                _viewClickFlag = true
                v?.also {
                    // An empty stored access token sends the user to LoginPhoneActivity instead of
                    // running action.
                    val token = SPUtils.getInstance().getString("sp_key_access_token")
                    if (token.isEmpty()) {
                        ActivityUtils.startActivity(LoginPhoneActivity::class.java)
                    } else {
                        action(it)
                    }
                }
            }
            // The reset timing matches click(), but the default wait is 1000 ms.
            this@clickLogin.removeCallbacks(_clickRunnable)
            this@clickLogin.postDelayed(_clickRunnable, delay)
        }
    })
}

fun View.normalclick(block: (View) -> Unit) = setOnClickListener { block(it) }

/**
 * handler runs the long-click runnable, so callbacks arrive on that handler's thread.
 */
fun View.setLongClick(handler: Handler, delayMillis: Long, longClickListener: View.OnLongClickListener?) {
    val longClickView = this
    longClickView.setOnTouchListener(object : View.OnTouchListener {
        private var mLastMotionX: Int = 0
        private var mLastMotionY: Int = 0
        // Allowed finger drift in view pixels before a pending long click is dropped; a down at
        // (10,10) then a move to (70,12) differs by 60 in x and cancels it.
        private val TOUCH_MAX = 50
        private val r = Runnable {
            longClickListener?.onLongClick(longClickView)
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Clearing first keeps a second down from leaving an earlier runnable pending.
                    handler.removeCallbacks(r)
                    mLastMotionX = x
                    mLastMotionY = y
                    handler.postDelayed(r, delayMillis)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(r)
                MotionEvent.ACTION_MOVE -> if (Math.abs(mLastMotionX - x) > TOUCH_MAX || Math.abs(mLastMotionY - y) > TOUCH_MAX) {
                    handler.removeCallbacks(r)
                }
                else -> {

                }
            }
            // Returning true for every event consumes the whole gesture in this listener.
            return true
        }
    })
}

/**
 * The flag and runnable are locals captured by the lambda, so they live as long as this touch
 * listener.
 */
fun View.longClick(delayMillis: Long = 2000L, action: (View) -> Boolean) {
    var _viewClickFlag = false
    val _clickRunnable = Runnable { _viewClickFlag = false }
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!_viewClickFlag) {
                    _viewClickFlag = true
                    // action runs at once on touch down, not after holding; its Boolean result is
                    // ignored.
                    v?.run(action)
                }
                this@longClick.removeCallbacks(_clickRunnable)
                // Each new down restarts the wait, so action fires again only after delayMillis
                // with no further presses.
                this@longClick.postDelayed(_clickRunnable, delayMillis)
            }

            else -> {
            }
        }
        true
    }
}

    fun View.touch(block: (View, MotionEvent) -> Boolean) = setOnTouchListener { v, e -> block(v, e) }

    fun View.isGone(): Boolean {
        return visibility == View.GONE
    }

    fun View.isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    fun View.isInvisible(): Boolean {
        return visibility == View.INVISIBLE
    }

    fun View.toggleVisibility() {
        // Only GONE becomes VISIBLE; both VISIBLE and INVISIBLE become GONE.
        visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
    }

    fun View.toBitmap(): Bitmap {
        // Measured size 0 means the view has not been measured yet, so the bitmap would be empty.
        if (this.measuredWidth == 0 || this.measuredHeight == 0) {
            throw RuntimeException("调用该方法时，请确保View已经测量完毕，如果宽高为0，则抛出异常以提醒！")
        }
        val bitmap: Bitmap
        if (this is RecyclerView) {
            // Scrolling to the top and re-measuring with an unspecified height gives the full
            // height of the list content, which sizes the bitmap.
            this.scrollToPosition(0)
            this.measure(View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            bitmap = Bitmap.createBitmap(this.width, this.measuredHeight, Bitmap.Config.ARGB_8888)  //注意 要和下面的measure对应才能绘制完整
            val canvas = Canvas(bitmap!!)
            if (this.background != null) {
                this.background.setBounds(0, 0, this.width, this.measuredHeight)
                this.background.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            this.draw(canvas)
            // Measures again, capped at the view's on-screen height, after drawing the full
            // content.
            this.measure(View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(this.getHeight(), View.MeasureSpec.AT_MOST))
        } else {
            // Non-list views use the measured size and the ARGB_4444 format, while the list branch
            // uses ARGB_8888.
            bitmap = Bitmap.createBitmap(this.measuredWidth, this.measuredHeight, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(bitmap!!)
            if (this.background != null) {
                // The background bounds use the laid-out width but the measured height.
                this.background.setBounds(0, 0, this.width, this.measuredHeight)
                this.background.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            this.draw(canvas)
        }
        return bitmap
    }

    fun View.removeClick() = setOnClickListener(null)

    fun TextView.text(str: String) {
        text = str
    }


    fun EditText.doAfterTextChanged(block: Editable.() -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // block runs with the edited text as receiver; a null Editable skips it.
                s?.block()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * 设置 layout_margin,
     *
     */
    fun LinearLayout.setMarginLeft(left: Int) {
        // The new LinearLayout.LayoutParams is built from the current params and replaces them;
        // only the left margin comes from the argument, the other three are read from the copy.
        val lp = LinearLayout.LayoutParams(layoutParams)
        lp.setMargins(left, lp.topMargin, lp.rightMargin, lp.bottomMargin)
        layoutParams = lp
    }

    fun LinearLayout.setMarginTop(top: Int) {
        // Works like setMarginLeft, but it sets only the top margin.
        val lp = LinearLayout.LayoutParams(layoutParams)
        lp.setMargins(lp.leftMargin, top, lp.rightMargin, lp.bottomMargin)
        layoutParams = lp
    }

fun ViewPager2.init(context: FragmentActivity, fragments: List<Fragment>,
                    isOffscreenPageLimit: Boolean = false, isUserInputEnabled: Boolean = true) {
    this.isUserInputEnabled = isUserInputEnabled

    // With the flag set, every page stays created off screen, so no fragment's view is torn down
    // while swiping.
    if (isOffscreenPageLimit) this.offscreenPageLimit = fragments.size

    //adapter
    val adapter = object : FragmentStateAdapter(context) {
        // Returns the caller's fragment instance for each position, so the adapter never creates
        // new fragments itself.
        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size
    }
    this.adapter = adapter
}

/**
 * 给TextView的右侧图标添加旋转动画
 * @param ascending true 旋转180°（asc）；false 不旋转（desc）
 */
fun TextView.animateSortArrow(ascending: Boolean) {
    // Index 2 is the right-hand compound drawable; without one the call does nothing.
    val drawable = compoundDrawables.getOrNull(2) ?: return
    val targetRotation = if (ascending) 180f else 0f
    // A plain drawable has no rotation, so the arrow turns inside a RotateDrawable put in its place
    // once; its from and to angles move together, which leaves the level free.
    val arrow = drawable as? RotateDrawable ?: RotateDrawable().also {
        it.drawable = drawable
        it.bounds = drawable.bounds
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], it, compoundDrawables[3])
    }

    // With a single value, the animation starts from the arrow's current rotation.
    ObjectAnimator.ofPropertyValuesHolder(
        arrow,
        PropertyValuesHolder.ofFloat("fromDegrees", targetRotation),
        PropertyValuesHolder.ofFloat("toDegrees", targetRotation)
    ).apply {
        // The turn takes 300 ms and eases in and out.
        duration = 300
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }
    // 可选：同步 Level（若 drawable 是 LevelListDrawable）
    arrow.level = if (targetRotation == 180f) 1 else 0
}

private val DEFAULT_PLACEHOLDER = R.drawable.xui_ic_default_img
private val DEFAULT_AVATAR_PLACEHOLDER = R.drawable.ic_avatar_default
private val DEFAULT_ERROR = R.drawable.xui_ic_default_img
/**
 * One shared transform with a 5-pixel corner radius serves every rounded load.
 */
private val ROUNDED_CORNERS_TRANSFORM = RoundedCorners(5)  // 复用常量

/**
 * 专用加载头像方法（固定圆角）
 */
fun ImageView.loadAvatar(
    url: String,
) {
    // The avatar drawable serves as both placeholder and error image, and corners are always
    // rounded.
    load(url, placeholder = DEFAULT_AVATAR_PLACEHOLDER, defaultError = DEFAULT_AVATAR_PLACEHOLDER, isRoundCorner = true)
}

@JvmName("loadAvatarOf")
fun loadAvatar(imageView: ImageView, url: String) = imageView.loadAvatar(url)

/**
 * Same as the String version, but it loads a drawable resource id.
 */
fun ImageView.loadAvatar(
    url: Int,
) {
    load(url, placeholder = DEFAULT_AVATAR_PLACEHOLDER, defaultError = DEFAULT_AVATAR_PLACEHOLDER, isRoundCorner = true)
}

/**
 * 加载图片资源
 */
fun ImageView.load(
    url: String,
    placeholder: Int = DEFAULT_PLACEHOLDER,
    defaultError: Int? = DEFAULT_ERROR,
    isRoundCorner: Boolean? = false
) {
    // The load is skipped when the hosting activity is destroyed or finishing.
    if (!checkContext(context)) {
        return
    }

    Glide.with(context)
        .load(url)
        .let {
            // A null defaultError leaves the request without an error drawable.
            if (defaultError != null) it.error(defaultError) else it
        }
        .placeholder(placeholder)
        .let {
            // Only an explicit true rounds the corners, so null acts like false.
            if (isRoundCorner == true) it.transform(ROUNDED_CORNERS_TRANSFORM) else it
        }
        .into(this)
}

fun ImageView.load(
    url: Int,
    placeholder: Int = DEFAULT_PLACEHOLDER,
    defaultError: Int? = DEFAULT_ERROR,
    isRoundCorner: Boolean? = false
) {
    // The resource id overload runs the same checks and request steps as the String one.
    if (!checkContext(context)) {
        return
    }

    Glide.with(context)
        .load(url)
        .let {
            if (defaultError != null) it.error(defaultError) else it
        }
        .placeholder(placeholder)
        .let {
            if (isRoundCorner == true) it.transform(ROUNDED_CORNERS_TRANSFORM) else it
        }
        .into(this)
}


/**
 * A FragmentActivity is checked with isDestroyed and any other Activity with isFinishing; any
 * other context always passes.
 */
private fun checkContext(context: Context) = when (context) {
    is FragmentActivity -> {
        !context.isDestroyed
    }
    is Activity -> {
        !context.isFinishing
    }
    else -> {
        true
    }
}
