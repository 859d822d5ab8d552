/*
 * Runs one permission request through a headless fragment. request() attaches it with the
 * permissions, the interceptor and the callback, and onResume fires the system request. The result
 * removes the fragment and hands the outcome to the interceptor as granted, or as denied with the
 * refused names and a flag for "don't ask again".
 */
package permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.permission.PermissionCallback;
import store.HistoryStore;

/**
 * Asks for runtime permissions through a headless platform fragment that receives the result and
 * passes it to the interceptor.
 */
public final class PermissionRequester extends Fragment {
    private ArrayList<String> permissions;
    private HistoryStore interceptor;
    private PermissionCallback callback;

    public static void request(Activity activity, ArrayList<String> permissions, HistoryStore interceptor, PermissionCallback callback) {
        PermissionRequester fragment = new PermissionRequester();
        fragment.permissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the fragment attach even after the activity saved its
        // state; the request itself waits for onResume.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission_requester").commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissions != null) {
            requestPermissions(permissions.toArray(new String[0]), 1024);
            // Clearing the list keeps a later resume, such as the one after the system dialog
            // closes, from asking again.
            permissions = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        Activity activity = getActivity();
        // The fragment removes itself before handling the result, so each instance serves a single
        // request.
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        ArrayList<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < names.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(names[i]);
                // After a refusal, no rationale to show usually means "don't ask again" was
                // chosen, and a single such permission sets the flag.
                never |= !activity.shouldShowRequestPermissionRationale(names[i]);
            }
        }
        // An interrupted request (no results) counts as refused.
        if (names.length > 0 && denied.isEmpty()) {
            interceptor.granted(callback);
        } else {
            interceptor.denied(callback, denied, never);
        }
    }
}
