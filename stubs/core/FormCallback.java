// Stand-in for User Messaging Platform consent (com.google.android.ump): a form load failure listener.
package core;

import com.google.android.gms.internal.ads.Z3_2;

public interface FormCallback {
    void onFailure(Z3_2 error);
}
