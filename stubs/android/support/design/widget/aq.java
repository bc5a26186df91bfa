// Stand-in for the design library's TabLayout tab (not served by any registry): c() is its position.
package android.support.design.widget;

import android.widget.TextView;

public class aq {

    final int position;
    final TextView view;

    aq(int position, TextView view) {
        this.position = position;
        this.view = view;
    }

    public int c() {
        return position;
    }
}
