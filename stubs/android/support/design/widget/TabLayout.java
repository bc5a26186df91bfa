// Stand-in for the design library's TabLayout (not served by any registry): a row of tabs made from a
// ViewPager adapter's page titles; a touch selects a tab and reports it to the listener.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {

    private final ArrayList<aq> tabs = new ArrayList<aq>();
    private at listener;
    private int normalColor = Color.LTGRAY;
    private int selectedColor = Color.WHITE;
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void a(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        showSelection();
    }

    public void setOnTabSelectedListener(at listener) {
        this.listener = listener;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final aq tab = new aq(i, new TextView(getContext()));
            tab.view.setText(adapter.getPageTitle(i));
            tab.view.setGravity(Gravity.CENTER);
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(tab);
                }
            });
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        selected = viewPager.getCurrentItem();
        showSelection();
    }

    private void select(aq tab) {
        selected = tab.c();
        showSelection();
        if (listener != null) {
            listener.a(tab);
        }
    }

    private void showSelection() {
        for (aq tab : tabs) {
            boolean isSelected = tab.c() == selected;
            tab.view.setTextColor(isSelected ? selectedColor : normalColor);
            tab.view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
