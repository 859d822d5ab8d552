// Stand-in for AndroidX AppCompat (androidx.appcompat): TooltipCompatHandler, shown as a toast.
package app.tooltip;

import android.view.View;
import android.widget.Toast;

public class TooltipHandler implements View.OnLongClickListener {
    // hovered the handler under the pointer, pending the one whose tooltip shows.
    public static TooltipHandler hovered;
    public static TooltipHandler pending;
    public final View anchor;
    private final CharSequence text;
    private Toast toast;

    public TooltipHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        anchor.setOnLongClickListener(this);
    }

    public static void setCurrent(TooltipHandler handler) {
        hovered = handler;
    }

    @Override
    public boolean onLongClick(View v) {
        if (pending != null) pending.hide();
        pending = this;
        toast = Toast.makeText(anchor.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
        return true;
    }

    public void hide() {
        if (toast != null) toast.cancel();
        toast = null;
        if (pending == this) pending = null;
    }
}
