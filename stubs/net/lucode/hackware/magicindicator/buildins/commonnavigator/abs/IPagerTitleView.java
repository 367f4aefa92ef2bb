/*
 * Stand-in for the title strip library's (MagicIndicator) pager title: a view in
 * the strip that shows how far its page is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's title interface has onSelected, onDeselected, onEnter and onLeave callbacks
 * instead of one fraction.
 */
public interface IPagerTitleView {
    /** 0 for a page out of view, 1 for the selected page, in between while the pager scrolls. */
    void setSelectedFraction(float fraction);
}
