// Stand-in for AndroidX AppCompat (androidx.appcompat): ActionMode.
package j;

public class b_2 {
}
