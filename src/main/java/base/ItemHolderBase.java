package base;

import android.view.View;

import recyclerview.ViewHolder;

/** Row holder that shows one list model. */
public class ItemHolderBase extends ViewHolder {
    public ItemHolderBase(View itemView) {
        super(itemView);
    }

    /** Shows the model; holders whose adapter fills them directly keep this empty default. */
    public void bind(ItemModelBase model) {
    }
}
