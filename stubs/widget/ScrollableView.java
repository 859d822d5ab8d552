// Stand-in for AndroidX AppCompat (androidx.appcompat): DropDownListView.
package widget;

import android.content.Context;
import android.widget.ListView;

public class ScrollableView extends ListView {
    // Pending hover-selection update.
    public Runnable resolveHoverRunnable;

    public ScrollableView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
