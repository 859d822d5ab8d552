package app.menu;

/**
 * A toolbar menu item whose action view can be collapsed.
 */
public interface MenuItemEntry {
    boolean collapseActionView();
}
