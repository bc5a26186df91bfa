// Stand-in for the appcompat library's activity base (not served by any registry): an activity on
// support-v4's FragmentActivity whose a(Toolbar) makes the toolbar its action bar.
package android.support.v7.a;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class q extends FragmentActivity {

    private a actionBar;

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
        actionBar = new a(getActionBar());
    }

    public a a() {
        return actionBar;
    }
}
