/*
 * Centered menu dialog built on ce: it keeps a title, a list of MenuItem2 and an optional
 * ItemClickCallback, and renders them when CustomDialog calls n with the window of layout
 * dialog_list. Each item becomes an inflated item_menu2 row wired to an ItemClickListener; every
 * row but the last gets the inner background and a divider, the last gets the bottom background.
 * titleText and backgroundColor are read only in n, so they must be set before the dialog is
 * created.
 */
package eddy.base.common;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.ce;

import java.util.ArrayList;

public final class ListDialog extends ce {
    public String titleText;
    public ArrayList items;
    public ItemClickCallback itemCallback;
    public int backgroundColor;
    public View contentView;
    public LinearLayout itemContainer;
    public TextView titleView;
    public View leftView;
    public View rightView;
    public Object tag;

    public final void addItem(MenuItem2 item) {
        // The row is not drawn until refreshItems or setItems runs.
        this.items.add(item);
    }

    public final void setItems(ArrayList items) {
        // Replaces the list and redraws at once if the views already exist.
        this.items = items;
        this.refreshItems();
    }

    public final void refreshItems() {
        // Before n runs the container is null, so only the list is kept.
        if (this.itemContainer != null) {
            this.itemContainer.removeAllViews();

            for (int i = 0; i < this.items.size(); ++i) {
                View row = LayoutInflater.from((Activity) this.a).inflate(R.layout.item_menu2, this.itemContainer, false);
                TextView rowTitle = (TextView) row.findViewById(R.id.itemTitleView);
                MenuItem2 menuItem = (MenuItem2) this.items.get(i);
                rowTitle.setText(menuItem.title);
                ItemClickListener listener = new ItemClickListener(this, menuItem);
                row.setOnClickListener(listener);
                this.itemContainer.addView(row);
                // Example with 3 items: rows 0 and 1 each get the inner background and a divider,
                // row 2 gets the bottom background, giving 5 children.
                if (i < this.items.size() - 1) {
                    row.setBackgroundResource(R.drawable.bg_dialog_list_inner);
                    // One-pixel divider between items
                    View divider = new View((Activity) this.a);
                    // -1 is MATCH_PARENT, so the divider spans the full width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
                    divider.setLayoutParams(params);

                    divider.setBackgroundColor(-13487566);
                    this.itemContainer.addView(divider);
                } else {
                    row.setBackgroundResource(R.drawable.bg_dialog_list_bottom);
                }
            }

        }
    }

    public final void n(Window window) {
        this.contentView =  window.findViewById(R.id.contentView);
        this.leftView =  window.findViewById(R.id.leftView);
        this.rightView =  window.findViewById(R.id.rightView);
        this.itemContainer = (LinearLayout)  window.findViewById(R.id.itemContainer);
        this.titleView = (TextView)  window.findViewById(R.id.titleView);
        ImageView closeView = (ImageView)  window.findViewById(R.id.closeView);
        CloseClickListener closeListener = new CloseClickListener(this);
        closeView.setOnClickListener(closeListener);
        this.titleView.setText(this.titleText);
            // The side views are hidden in every case.
            this.leftView.setVisibility(View.GONE);
            this.rightView.setVisibility(View.GONE);

        int color = this.backgroundColor;
        // -1, the constructor default, keeps the layout's own color; a tint applies only when the
        // background is a GradientDrawable.
        if (color != -1) {
            View content = this.contentView;
            if (content != null) {
                if (color != -1) {
                    Drawable background = content.getBackground();
                    if (background instanceof GradientDrawable) {
                        ((GradientDrawable) background).setColor(color);
                    }
                }
            }
        }
        this.refreshItems();
    }

    /**
     * Layout that CustomDialog.onCreate sets as content before calling n.
     */
    public final int d() {
        return R.layout.dialog_list;
    }

    public final int e() {
        return R.style.Dialog_Center;
    }

    public ListDialog(Activity activity) {
        super(activity);
        this.backgroundColor = -1;
        this.items = new ArrayList();
        // this.b must hold a CustomDialog here so its window gravity can be set.
        CustomDialog dialog = (CustomDialog) this.b;
        dialog.getWindow().setGravity(Gravity.CENTER);
    }
}
