// Stand-in for AndroidX AppCompat (androidx.appcompat): AppCompatCallback.
package f;

import j.b_2;

public interface k_2 {
    void onSupportActionModeFinished(b_2 mode);
}
