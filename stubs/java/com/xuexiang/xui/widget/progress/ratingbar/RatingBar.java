// Stand-in for XUI's RatingBar (library not served): the platform RatingBar (stars, numStars,
// stepSize and isIndicator from the layout's android: attributes); setRating is inherited.
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }
}
