/*
 * Dialog with two layouts picked by mode, which only the constructor sets: the one-argument form
 * builds the two-button layout and the GeneralAdapter form builds the toggle list. n fills the
 * same fields differently in each mode, so their contents depend on mode.
 */
package app.ui;

import video.download.tube.player.browse.blion.R;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ce;

import app.browse.holder.TabListAdapter;
import app.click.ClickHandler;
import app.common.PendingAction;
import app.handlers.GeneralAdapter;

public final class ListDialog extends ce {
    public static boolean shown;
    public static ListDialog current;
    public static Handler handler;
    public static final PendingAction placeholder = new PendingAction(1);
    public KeyEvent.Callback list;
    /**
     * In mode 0 this holds the btn_positive view; in mode 1 it stays unset.
     */
    public Object header;
    /**
     * In mode 0 this holds the btn_negative view; in mode 1 it holds the TabListAdapter.
     */
    public Object adapter;
    // 0: two-button dialog, 1: list dialog
    public final int mode;
    public Object listener;

    public ListDialog(Activity activity) {
        super(activity);
        this.mode = 0;
    }

    @Override
    public final int d() {
        switch (this.mode) {
            case 0:
                return R.layout.dialog_force_update;
            default:
                return R.layout.dialog_toggle_list;
        }
    }

    @Override
    public final void n(Window window) {
        switch (this.mode) {
            case 0: {
                this.header = window.findViewById(R.id.btn_positive);
                View button = window.findViewById(R.id.btn_negative);
                this.adapter = button;
                ClickHandler clickHandler = (ClickHandler) this.listener;
                // In mode 0 both buttons share the ClickHandler stored in listener. The
                // one-argument constructor leaves listener unset, so it must be assigned before n
                // runs.
                button.setOnClickListener(clickHandler);
                ((View) this.header).setOnClickListener(clickHandler);
                return;
            }
            default:
                this.list = (RecyclerView) window.findViewById(R.id.rv_list);
                this.adapter = new TabListAdapter(this, 1);
                ((RecyclerView) this.list).setLayoutManager(new LinearLayoutManager(1));
                ((RecyclerView) this.list).setAdapter((TabListAdapter) this.adapter);
                return;
        }
    }

    public ListDialog(Activity activity, GeneralAdapter listener) {
        super(activity);
        // ActionClickListener kind 0 later casts this listener back to GeneralAdapter.
        this.mode = 1;
        this.listener = listener;
    }
}
