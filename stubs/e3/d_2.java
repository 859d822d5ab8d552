// Stand-in for Material Components (com.google.android.material): an end-icon delegate.
package e3;

import android.view.View;

public class d_2 {
    public final View icon;

    public d_2(View icon) {
        this.icon = icon;
    }

    // Shows or hides the end icon.
    public void t(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
