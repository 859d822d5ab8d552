// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.dialogs;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

/** A bottom dialog listing menu items; a click goes to the listener. */
public class BottomMenu extends BottomDialog {
    private final CharSequence[] items;
    private OnMenuItemClickListener<BottomMenu> listener;

    public BottomMenu(CharSequence[] items) {
        this.items = items;
    }

    public static BottomMenu show(CharSequence[] items) {
        BottomMenu menu = new BottomMenu(items);
        menu.show();
        return menu;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener<BottomMenu> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each item is a plain text row built in code in this stub, unlike DialogX, which lists items
     * through its own adapter.
     */
    @Override
    protected void addBody(LinearLayout root) {
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView row = addText(root, items[i], 17);
            int pad = dp(root.getContext(), 12);
            row.setPadding(0, pad, 0, pad);
            row.setOnClickListener(v -> {
                if (listener == null || !listener.onClick(this, items[index], index)) {
                    dismiss();
                }
            });
        }
    }
}
