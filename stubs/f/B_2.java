// Stand-in for AndroidX AppCompat (androidx.appcompat): AppCompatDelegateImpl's action-mode state.
package f;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.f0_2;

import j.b_2;

public class B_2 {
    public ViewGroup A;
    public Window l_3;
    public PopupWindow w;
    public Runnable x;
    public View v;
    public f0_2 y;
    // The AppCompatCallback (f.k_2) and the current action mode.
    public Object n;
    public b_2 u;

    // updateBackInvokedCallbackState: this delegate registers no back callback, so there is
    // nothing to update.
    public void K() {
    }
}
