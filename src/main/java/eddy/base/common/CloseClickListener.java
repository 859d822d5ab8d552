/*
 * Click handler that calls h() on the ListDialog it was built for; ListDialog sets it on its close
 * view.
 */
package eddy.base.common;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ListDialog dialog;

    public CloseClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.dialog.h();
    }
}
