/*
 * Serves two lists from one RecyclerView adapter, chosen by kind: kind 0 shows the open tabs of a
 * TabSheet, and any other kind shows key and flag rows held in a ListDialog's header list. The
 * dialog passed in must match kind, since each method casts it accordingly. Count, binding and
 * view creation all branch the same way, so kind 0 pairs with TabViewHolder rows and the rest with
 * ItemViewHolder rows.
 */
package app.browse.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.ce;

import java.util.ArrayList;

import app.download.KeyValueFlag;
import recycler.RowAdapter;
import recycler.RowHolder;
import app.ui.ItemViewHolder;
import app.ui.ListDialog;
import video.download.tube.player.browse.blion.R;

public final class TabListAdapter extends RowAdapter {
    public final int kind;

    public final ce dialog;

    public TabListAdapter(ce dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                ArrayList tabs = ((TabSheet) this.dialog).tabs;
                // A null list counts as empty, so the adapter can be attached before the tabs are
                // set.
                if (tabs == null) {
                    return 0;
                }
                return tabs.size();
            default:
                ArrayList rows = (ArrayList) ((ListDialog) this.dialog).header;
                if (rows == null) {
                    return 0;
                }
                return rows.size();
        }
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        switch (kind) {
            case 0: {
                TabViewHolder tabViewHolder = (TabViewHolder) holder;
                BrowserView tab = (BrowserView) ((TabSheet) this.dialog).tabs.get(position);
                View row = tabViewHolder.itemView;
                tabViewHolder.tab = tab;
                tabViewHolder.titleView.setText(tab.getTitle());

                // Only the sheet's current tab gets the selected background; others clear it,
                // because recycled rows keep the background from an earlier position.
                if (tabViewHolder.sheet.currentTab == tabViewHolder.tab) {
                    row.setBackgroundResource(R.drawable.tab_selected);
                } else {
                    row.setBackground(null);
                }
            }
            break;

            default:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                KeyValueFlag item = (KeyValueFlag) ((ArrayList) ((ListDialog) this.dialog).header).get(position);
                View icon = itemViewHolder.icon;
                itemViewHolder.item = item;
                // The checkbox drawable follows the enabled flag, and the label is read back from
                // the holder's item after it is set.
                if (item.enabled) {
                    icon.setBackgroundResource(R.drawable.checkbox_box2_bg_tick);
                } else {
                    icon.setBackgroundResource(R.drawable.checkbox_box2_bg_untick);
                }
                itemViewHolder.label.setText(itemViewHolder.item.key);
                break;
        }
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (kind) {
            case 0: {
                TabSheet sheet = (TabSheet) this.dialog;
                // Rows get the parent for layout params but are not attached, since the
                // RecyclerView attaches them itself.
                View view = LayoutInflater.from((Activity) sheet.a).inflate(R.layout.row_tab_item, group, false);
                return new TabViewHolder(sheet, view);
            }

            default: {
                ListDialog listDialog = (ListDialog) this.dialog;
                View view = LayoutInflater.from((Activity) listDialog.a).inflate(R.layout.item_view, group, false);
                return new ItemViewHolder(listDialog, view);
            }
        }
    }
}
