// Stand-in for AndroidX AppCompat (androidx.appcompat): Toolbar's expanded action view presenter.
package app.toolbar;

import app.menu.MenuItemEntry;

public class ExpandedViewPresenter {
    public MenuItemEntry expandedItem;
}
