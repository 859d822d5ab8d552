// Stand-in for AndroidX AppCompat (androidx.appcompat): AlertController's dialog and its handler.
package app.core;

import android.content.DialogInterface;
import android.os.Handler;

public final class DialogController {
    public final DialogInterface dialog;
    public final Handler handler;

    public DialogController(DialogInterface dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }
}
