// Stand-in for the appcompat library's action bar (not served by any registry), over the framework's one.
package android.support.v7.a;

import android.app.ActionBar;

public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
