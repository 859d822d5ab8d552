// Stand-in for AndroidX AppCompat (androidx.appcompat): MenuBuilder's change-dispatch switch.
package menu;

public class MenuBuilder {
    public boolean dispatchingItemsChanged = true;

    public void stopDispatchingItemsChanged() {
        dispatchingItemsChanged = false;
    }

    public void startDispatchingItemsChanged() {
        dispatchingItemsChanged = true;
    }
}
