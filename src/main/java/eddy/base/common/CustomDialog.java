/*
 * Dialog that defers its content to a ce presenter: onCreate sets the presenter's layout, binds
 * the presenter's ViewId fields to views in the window, then calls presenter.n with the window.
 * Show and dismiss events pass through DialogShowListener and DialogDismissListener back to the
 * presenter. dismiss first hides the soft keyboard when a focused view still has a window token.
 */
package eddy.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.ads.ce;

import f.D_2;

import java.lang.reflect.Field;

public final class CustomDialog extends D_2 {
    /**
     * Set to 0 in the static block, so hideSoftInputFromWindow is called with no flags.
     */
    public static final int hideInputFlags;
    public final ce presenter;

    public CustomDialog(ce presenter, Activity context, int themeResId) {
        super(context, themeResId);
       this.presenter = presenter;
        this.setOnDismissListener(new DialogDismissListener(this));
       this.setOnShowListener(new DialogShowListener(this));
    }

   public final void dismiss() {
       Object systemService = this.getContext().getSystemService("input_method");
        InputMethodManager inputManager = (InputMethodManager)systemService;
        if (inputManager != null && inputManager.isActive()) {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null && currentFocus.getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), hideInputFlags);
            }
       }

       // The keyboard is hidden before super.dismiss, while the focused view is still attached.
       super.dismiss();
    }

   public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ce presenter = this.presenter;
        // -1 from d() means no layout is set here.
        int rid = presenter.d();
        if (rid != -1) {
           this.setContentView(rid);
        }

        Window window = this.getWindow();
        // Binding must follow setContentView so ids resolve, and precede n so the presenter sees
        // bound fields.
        this.bindViews(window);

        presenter.n(this.getWindow());
    }

    private void bindViews(Window window) {
        ce target = this.presenter;

        try {
            // Only fields declared on the presenter's concrete class are bound; any exception ends
            // binding for the remaining fields without being reported.
            Field[] fields = target.getClass().getDeclaredFields();
            if (fields.length > 0) {
                int count = fields.length;

                for (int index = 0; index < count; ++index) {
                    Field field = fields[index];
                    if (field.isAnnotationPresent(ViewId.class)) {
                        ViewId annotation = field.getAnnotation(ViewId.class);
                        int id = annotation.value();
                        if (id > 0) {
                            field.setAccessible(true);
                            field.set(target, window.findViewById(id));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    static {
        hideInputFlags = 0;
    }
}
