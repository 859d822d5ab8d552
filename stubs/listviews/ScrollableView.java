// Stand-in for AndroidX Core (androidx.core.widget.AutoScrollHelper): the list an auto-scroller drives.
package listviews;

import android.content.Context;
import android.widget.ListView;

public class ScrollableView extends ListView {
    public ScrollableView(Context context) {
        super(context);
    }
}
