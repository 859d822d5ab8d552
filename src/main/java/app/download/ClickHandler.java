/*
 * Dialog button listener that sends its stored Message to the Message's target Handler on any
 * click. Neither kind nor the button pressed changes that.
 */
package app.download;

import android.content.DialogInterface;
import android.os.Message;

public final class ClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Message message;

    public ClickHandler(Message message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                message.sendToTarget();
                break;
            default:
                message.sendToTarget();
                break;
        }
    }
}
