// Stand-in for Material Components (com.google.android.material): the bottom sheet insets callback.
package D4;

public class d_2 {
    // a whether to pad for gesture insets, b the BottomSheetBehavior.
    public boolean a;
    public Object b;
}
