// Stand-in for AndroidX AppCompat (androidx.appcompat): AppCompatDialog.
package f;

import android.app.Dialog;
import android.content.Context;

public class D_2 extends Dialog {
    public D_2(Context context, int theme) {
        super(context, theme);
    }
}
