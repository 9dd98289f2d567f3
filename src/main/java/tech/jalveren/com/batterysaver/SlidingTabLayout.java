/*
 * A horizontally scrolling tab bar bound to a ViewPager. setViewPager clears the SlidingTabStrip,
 * installs an InternalPageListener on the pager and adds one tab per adapter page, all sharing a
 * single TabClickListener. scrollToTab scrolls so the chosen tab, shifted by an offset, sits near
 * the left edge, and onAttachedToWindow calls it for the current page. Color and divider settings
 * are passed on to the tab strip, and a listener given to setOnPageChangeListener is only stored
 * in pageChangeListener.
 */
package tech.jalveren.com.batterysaver;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * When tabViewResId is 0, populateTabStrip builds default TextView tabs instead of inflating a
     * layout.
     */
    private int tabTitleId;
    private int tabViewResId;
    /**
     * A margin in pixels kept to the left of the selected tab when scrolling.
     */
    private int scrollOffset;
    ViewPager viewPager;
    final SlidingTabStrip tabStrip;
    ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least this view's width when the tabs are few.
        setFillViewport(true);
        // 20 dp in pixels: at density 2.0 this is 40 px, and the cast truncates, so at 1.33 it is
        // 26.
        this.scrollOffset = ((int) (20.0F * getResources().getDisplayMetrics().density));
        this.tabStrip = new SlidingTabStrip(context);
        addView(this.tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void populateTabStrip() {
        PagerAdapter adapter = this.viewPager.getAdapter();
        TabClickListener tabClickListener = new TabClickListener(this);
        // The pager must already have an adapter, because getAdapter is read without a null check.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView customTitleView = null;
            if (this.tabViewResId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(this.tabViewResId, this.tabStrip, false);
                customTitleView = ((TextView) tabView.findViewById(this.tabTitleId));
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            // A tab must either contain the title id or be a TextView itself, since the title is
            // set below without a null check.
            if ((customTitleView == null) && (TextView.class.isInstance(tabView))) {
                customTitleView = (TextView) tabView;
            }
            customTitleView.setTextColor(getResources().getColorStateList(
                    R.color.selector));
            customTitleView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);
            // Only the current page's tab starts selected; the selector color list uses that
            // state.
            if (i == viewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
            this.tabStrip.addView(tabView);
        }
    }

    final void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = this.tabStrip.getChildCount();
        // An empty strip or an out-of-range index leaves the scroll position unchanged.
        if ((tabStripChildCount == 0) || (tabIndex < 0) || (tabIndex >= tabStripChildCount)) {
            return;
        }
        View selectedChild = this.tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // The first tab with no offset scrolls to exactly 0; otherwise scrollOffset pulls the
            // target left. For example, a tab at left 300 with offset 0 and scrollOffset 40 gives
            // scrollTo(260).
            if ((tabIndex > 0) || (positionOffset > 0)) {
                targetScrollX -= this.scrollOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // The selectable background is resolved only on API 11 and later, and all-caps is applied
        // only on API 14 and later; older versions get plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView.setAllCaps(true);
        }
        // 16 dp of padding on every side; at density 3.0 that is 48 px.
        int padding = (int) (16.0F * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pager may have been set before the view was attached; this scrolls to the pager's
        // current page once attached.
        if (this.viewPager != null)
            scrollToTab(this.viewPager.getCurrentItem(), 0);
    }

    public void setCustomTabColorizer(ColorProvider tabColorizer) {
        this.tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDividerColors(int... colors) {
        this.tabStrip.setDividerColors(colors);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setSelectedIndicatorColors(int... colors) {
        this.tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared first, so a repeated call does not duplicate them; passing null
        // leaves an empty strip.
        this.tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            // Replaces whatever listener was set directly on the pager before.
            viewPager.setOnPageChangeListener(new InternalPageListener(this));
            populateTabStrip();
        }
    }
}
