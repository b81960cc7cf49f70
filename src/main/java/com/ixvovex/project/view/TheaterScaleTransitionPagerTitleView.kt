/*
 * A tab title with grey/dark colors, bold 16-unit text, that grows to 1.2× when selected and
 * returns to 1.0× when deselected. The scaling happens after super, so the base class's own
 * selection handling still runs.
 */
package com.ixvovex.project.view

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import top.renvaza.duanju.R

class TheaterScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    init {
        // Runs the private setup once for each new instance.
        init()
    }

    private fun init() {
        normalColor = ContextCompat.getColor(context, R.color.color_95)
        selectedColor = ContextCompat.getColor(context, R.color.color_33)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textSize = 16f
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // The scale applies around the view's pivot, which defaults to its center.
        scaleX = 1.2f
        scaleY = 1.2f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scaleX = 1.0f
        scaleY = 1.0f
    }
}
