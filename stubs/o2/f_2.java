// Stand-in for Google Play services (com.google.android.gms.common): GoogleApi.
package o2;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import G2.l_2;
import c0.a_2;

public class f_2 {
    public final Context context;
    public final a_2 api;

    public f_2(Context context, a_2 api, b_2 options, e_2 settings) {
        this.context = context;
        this.api = api;
    }

    // Runs an API call on Google Play services. There are none here, so the task fails with
    // API_UNAVAILABLE (17).
    public l_2 b(int method, M2.d_2 call) {
        l_2 task = new l_2();
        task.e(new o2.d_2(new Status(17, "API: " + api.name + " is not available on this device.", null, null)));
        return task;
    }
}
