// Stand-in for AndroidX AppCompat (androidx.appcompat): ActionMode.Callback.
package j;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
    // onCreateActionMode
    boolean f(b_2 mode, Menu menu);

    // onActionItemClicked
    boolean c(b_2 mode, MenuItem item);

    // onPrepareActionMode
    boolean n(b_2 mode, Menu menu);

    // onDestroyActionMode
    void l(b_2 mode);
}
