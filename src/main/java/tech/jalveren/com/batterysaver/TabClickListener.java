/*
 * Switches a SlidingTabLayout's ViewPager to the page of the clicked tab, found by comparing the
 * clicked view with each strip child; a view that matches no child changes nothing.
 */
package tech.jalveren.com.batterysaver;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final SlidingTabLayout owner;

    TabClickListener(SlidingTabLayout owner){
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < owner.tabStrip.getChildCount(); i++) {
            if (v == owner.tabStrip.getChildAt(i)) {
                owner.viewPager.setCurrentItem(i);
                return;
            }
        }
    }
}
