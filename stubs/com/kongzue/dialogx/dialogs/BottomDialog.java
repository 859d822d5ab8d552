// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

/** A dialog docked at the bottom of the screen: the custom view, then the body of a subclass. */
public class BottomDialog extends BaseDialog {
    private OnBindView<BottomDialog> customView;
    private FrameLayout customBox;

    public BottomDialog setCustomView(OnBindView<BottomDialog> bind) {
        customView = bind;
        bindCustomView(bind, customBox);
        return this;
    }

    public void dismiss() {
        doDismiss();
    }

    protected void addBody(LinearLayout root) {
    }

    @Override
    protected View onCreateContent(Context context) {
        LinearLayout root = column(context);
        customBox = new FrameLayout(context);
        root.addView(customBox);
        bindCustomView(customView, customBox);
        addBody(root);
        return root;
    }

    /**
     * This only docks the window at the bottom; DialogX's bottom dialog can also be dragged down
     * to close, which this stub lacks.
     */
    @Override
    protected void onWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
