package com.ixvovex.project.view

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.ContextCompat

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import top.renvaza.duanju.R

/**
 * Tab title of the mine page: the selected title is drawn at full size and bold, the others
 * shrink to minScale, so the selection reads from the size as well as the colour.
 */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    private val minScale = 0.85f

    init {
        normalColor = ContextCompat.getColor(context, R.color.color_95)
        selectedColor = ContextCompat.getColor(context, R.color.color_33)
        textSize = 16f
        scaleX = minScale
        scaleY = minScale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        scaleX = 1.0f
        scaleY = 1.0f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.DEFAULT
        scaleX = minScale
        scaleY = minScale
    }
}
