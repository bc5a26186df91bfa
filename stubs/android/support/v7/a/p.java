// Stand-in for the appcompat library's alert dialog builder (not served by any registry), over the framework's one.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class p {

    private final AlertDialog.Builder builder;

    public p(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public p b(View view) {
        builder.setView(view);
        return this;
    }

    public p a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog c() {
        return builder.show();
    }
}
