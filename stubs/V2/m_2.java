// Stand-in for Material Components (com.google.android.material): ViewUtils.RelativePadding.
package V2;

public class m_2 {
    // start, end, bottom
    public int a;
    public int b;
    public int c;
}
