// Stand-in for the design library's tab listener that pages a ViewPager (not served by any registry).
package android.support.design.widget;

import android.support.v4.view.ViewPager;

public class at {

    private final ViewPager viewPager;

    public at(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void a(aq tab) {
        viewPager.setCurrentItem(tab.c());
    }
}
