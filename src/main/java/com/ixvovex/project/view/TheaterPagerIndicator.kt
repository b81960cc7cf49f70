/*
 * Draws a bitmap marker under a row of tab titles and slides it horizontally between title centers
 * as the pager scrolls. The navigator hands over title bounds through onPositionDataProvide; until
 * that happens, the scroll and selection callbacks leave the marker where it is. onPageScrolled
 * and onPageSelected both write the shared center X and invalidate, and onDraw then centers the
 * bitmap on that X.
 */
package com.ixvovex.project.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

import top.renvaza.duanju.R

class TheaterPagerIndicator(context: Context) : View(context), IPagerIndicator {
    private var mCircleCenterX: Float = 0f
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mYOffset: Float = 0f
    private var mDataList: List<PositionData>? = null
    /**
     * Decoded once at construction and drawn at its decoded size.
     */
    private var mBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_tab_indicator2)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mDataList == null || mDataList!!.isEmpty()) {
            return
        }

        val current  = mDataList!![position]
        // There is no next title when the current one is the last in the list.
        val next = if (position + 1 < mDataList!!.size) mDataList!![position + 1] else null
        val currentTextWidth = current.width().toFloat()
        val nextTextWidth = next?.width()?.toFloat() ?: 0f
        val nextLeft = next?.mLeft?.toFloat() ?: 0f
        // Interpolate between the centers of the current and the next title
        mCircleCenterX = currentTextWidth / 2f + current.mLeft + (nextTextWidth / 2f + nextLeft - (currentTextWidth / 2f + current.mLeft)) * positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        mDataList?.let {
            val currentPositionData = it[position]
            // Integer division truncates half of an odd width.
            mCircleCenterX = (currentPositionData.mLeft + currentPositionData.width() / 2).toFloat()
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        mDataList = dataList
    }

    override fun onDraw(canvas: Canvas) {
        val left = mCircleCenterX - mBitmap.width / 2
        // mYOffset stays 0 in this class, so the bitmap's top sits half its height below the
        // view's top.
        val top = mYOffset + mBitmap.height / 2
        canvas.drawBitmap(mBitmap,left,top,mPaint)
    }
}
