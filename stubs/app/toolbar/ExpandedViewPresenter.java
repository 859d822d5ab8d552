// Stand-in for AndroidX AppCompat (androidx.appcompat): Toolbar's expanded action view presenter.
package app.toolbar;

import android.view.MenuItem;

public class ExpandedViewPresenter {
    public MenuItem expandedItem;
}
