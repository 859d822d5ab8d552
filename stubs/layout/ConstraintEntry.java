// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout).
package layout;

public class ConstraintEntry {
}
