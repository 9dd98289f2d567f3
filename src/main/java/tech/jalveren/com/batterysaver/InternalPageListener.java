/*
 * Keeps a SlidingTabLayout's tab strip in step with its ViewPager and forwards each page event to
 * the layout's optional pageChangeListener. While the pager scrolls, the indicator and the tab
 * scroll follow the fractional offset. The last scroll state is kept so that onPageSelected
 * repositions the strip only when the pager is idle.
 */
package tech.jalveren.com.batterysaver;

import android.support.v4.view.ViewPager;
import android.view.View;

class InternalPageListener implements ViewPager.OnPageChangeListener {

    final SlidingTabLayout owner;

    private int scrollState;

    InternalPageListener(SlidingTabLayout owner){
        super();
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabStripChildCount = owner.tabStrip.getChildCount();
        // Ignores events whose position has no matching tab, including every event while the strip
        // is empty.
        if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
            return;
        }

        owner.tabStrip.setScrollPosition(position, positionOffset);

        View selectedTitle = owner.tabStrip.getChildAt(position);
        // Scrolls partway toward the next tab, so a 200 px tab at offset 0.25 adds 50 px.
        int extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth())
                : 0;
        owner.scrollToTab(position, extraOffset);

        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // During a drag or settle, onPageScrolled already moves the strip, so only an idle
        // selection jumps it here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            owner.tabStrip.setScrollPosition(position, 0f);
            owner.scrollToTab(position, 0);
        }

        for (int i = 0; i < owner.tabStrip.getChildCount(); i++) {
            owner.tabStrip.getChildAt(i).setSelected(position == i);
        }

        if (owner.pageChangeListener != null) {
            owner.pageChangeListener.onPageSelected(position);
        }
    }
}
