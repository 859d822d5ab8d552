// Stand-in for AndroidX Activity (androidx.activity): FullyDrawnReporter.
package androidx.activity;

public class m_2 {
    public boolean reported;

    // The posted report: marks the activity as fully drawn once.
    public static void a(m_2 reporter) {
        reporter.reported = true;
    }
}
