package app.ads;

import android.view.View;

/**
 * A view that asks for focus when the posted task runs.
 */
public final class FocusHolder {
    public View focusView;
}
