/*
 * Base fragment that inflates the layout id from getLayoutId and binds ViewId fields of the
 * concrete subclass to views in it. Subclasses override getLayoutId and, to take the back button,
 * handleBackPressed, which BaseActivity calls on visible fragments. The host activity is stored in
 * onActivityCreated.
 */
package eddy.base.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.E_2;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.Locale;

public class BaseFragment extends Fragment {
   public E_2 activity;

    public BaseFragment() {
    }

    /**
     * -1 means no layout, and onCreateView then returns a null view.
     */
    public int getLayoutId() {
        return -1;
    }

    /**
     * Return true to consume the back press; the default false lets the activity go on.
     */
    public boolean handleBackPressed() {
        return false;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.activity = this.getActivity();
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutId is called twice, so it must return the same value on each call.
        if (this.getLayoutId() == -1) return null;
            // attachToRoot is false because the fragment manager adds the view to the container
            // itself.
            View view = inflater.inflate(this.getLayoutId(), container, false);
            if (view != null) {
                try {
                    // Only fields declared on the concrete class are bound; ids of 0 or less are
                    // skipped, and a field that cannot be bound throws at once.
                    Field[] fields = this.getClass().getDeclaredFields();
                    if (fields.length > 0) {
                        int count = fields.length;

                        for (int index = 0; index < count; ++index) {
                            Field field = fields[index];
                            if (field.isAnnotationPresent(ViewId.class)) {
                                ViewId annotation = field.getAnnotation(ViewId.class);
                                int id = annotation.value();
                                if (id > 0) {
                                    field.setAccessible(true);
                                    // Lookup runs on the inflated view, as the fragment's view is
                                    // not yet attached to the activity.
                                    field.set(this, view.findViewById(id));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            return view;
    }



    /**
     * Results for request code 1002 stop here and never reach super.
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1002) {
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
