// Stand-in for AndroidX AppCompat (androidx.appcompat): ToolbarActionBar's menu side.
package appbar;

import android.view.Menu;
import android.view.Window;

public class MenuCallbackHolder {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public MenuCallbackHolder(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    /**
     * Unlike ToolbarActionBar, this sets no toolbar menu callbacks first.
     */
    public Menu getMenu() {
        return menu;
    }
}
