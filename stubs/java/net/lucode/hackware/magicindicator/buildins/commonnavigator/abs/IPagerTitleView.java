// Stand-in for MagicIndicator's IPagerTitleView (library not served): a title view that
// CommonNavigator tells when its page becomes selected or deselected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
