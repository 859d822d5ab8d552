/*
 * Immutable menu entry; ListDialog shows only title, and iconRes is carried but not displayed.
 */
package eddy.base.common;

public final class MenuItem2 {
    public final int iconRes;
    public final String title;

    public MenuItem2(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
