// Stand-in for YCScrollPager's OnPagerListener (library not served): what PagerLayoutManager
// reports about its pages.
package com.yc.pagerlib.recycler;

public interface OnPagerListener {
    /** The first page has been laid out. */
    void onInitComplete();

    /** The page at position left the screen; isNext is true when the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** The page at position is now the one shown; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
