// Stand-in for Material Components (com.google.android.material): the dropdown end-icon delegate.
package e3;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class j_2 {
    // h the field, m whether its popup was showing.
    public final AutoCompleteTextView h;
    public boolean m;
    private final View icon;

    public j_2(AutoCompleteTextView field, View icon) {
        this.h = field;
        this.icon = icon;
    }

    // Marks the icon checked while the popup shows.
    public void t(boolean showing) {
        icon.setActivated(showing);
    }
}
