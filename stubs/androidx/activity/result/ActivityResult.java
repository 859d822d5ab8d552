// Stand-in for AndroidX Activity (androidx.activity).
package androidx.activity.result;

import android.content.Intent;

/**
 * Unlike the AndroidX class, this stub is not Parcelable.
 */
public final class ActivityResult {
    public final int a;
    public final Intent b;

    public ActivityResult(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }

    public int getResultCode() {
        return a;
    }

    public Intent getData() {
        return b;
    }
}
