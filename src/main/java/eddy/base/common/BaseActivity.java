/*
 * Base activity that adds three services: binding ViewId fields after each setContentView, passing
 * one pending activity result to a listener, and letting visible BaseFragments handle the back
 * button first. Only one pending request is tracked, so starting another replaces the listener of
 * the previous one.
 */
package eddy.base.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.E_2;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public abstract class BaseActivity extends E_2 {
    public BaseActivity self;
    public ActivityResultListener resultListener;
    public int requestCode;

    public BaseActivity() {
        // -11111 marks that no request is pending; onActivityResult compares incoming codes
        // against it.
        this.requestCode = -11111;
    }

    /**
     * Sees only fields declared on the concrete class, not inherited ones; ids of 0 or less are
     * skipped, and a field that cannot be bound throws at once.
     */
    public final void bindViews() {
        try {
            Field[] fields = this.getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                int count = fields.length;

                for (int index = 0; index < count; ++index) {
                    Field field = fields[index];
                    if (field.isAnnotationPresent(ViewId.class)) {
                        ViewId annotation = field.getAnnotation(ViewId.class);
                        int id = annotation.value();
                        if (id > 0) {
                            field.setAccessible(true);
                            // findViewById returns null when the layout lacks the id, so the field
                            // then holds null.
                            field.set(this, this.findViewById(id));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public final void startActivityForResultWithListener(Intent intent, int requestCode, ActivityResultListener listener) {
        this.requestCode = requestCode;
        this.resultListener = listener;
        // The code and listener are stored before the launch so the later result can be matched.
        super.startActivityForResult(intent, requestCode);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code go only to super.
        if (requestCode == this.requestCode) {
            if (this.resultListener != null) {
                this.resultListener.onActivityResult(resultCode, data);
            }

            // Both are cleared after a match, so a later result with the same code reaches no
            // stale listener.
            this.requestCode = -11111;
            this.resultListener = null;
        }

    }

    public void onBackPressed() {
        // Fragments are walked from last to first, so the most recently added visible BaseFragment
        // is asked first; the first one returning true consumes the press, and if none does, or
        // there are no fragments, super handles it.
        List<Fragment> fragments = this.getSupportFragmentManager().c.f();
        int size = fragments.size();

        for (int i = size - 1; i >= 0; --i) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                if (baseFragment.isVisible() && baseFragment.handleBackPressed()) {
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self=this;
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for request code 1001 stop here and never reach super.
        if (requestCode == 1001) {
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }
    /**
     * Binding runs after the layout is set, since findViewById needs the views in place.
     */
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.bindViews();
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.bindViews();
    }
}
