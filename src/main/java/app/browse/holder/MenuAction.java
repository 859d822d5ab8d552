/*
 * Pairs an action code with an address; ItemMenuClickListener acts on actionType values 1 to 3.
 */
package app.browse.holder;

/**
 * menu item
 */
public final class MenuAction {
    public final int actionType;
    public final String url;

    public MenuAction(int actionType, String url) {
        this.actionType = actionType;
        this.url = url;
    }
}
