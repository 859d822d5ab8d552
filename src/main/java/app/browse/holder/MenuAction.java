package app.browse.holder;

/**
 * menu item
 */
public final class MenuAction {
    public final int actionType;
    public final String url;

    public MenuAction(int option, String url) {
        this.actionType = option;
        this.url = url;
    }
}
