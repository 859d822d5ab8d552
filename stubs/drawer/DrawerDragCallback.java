// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout).
package drawer;

public class DrawerDragCallback {
}
