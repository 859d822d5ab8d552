// Stand-in for Glide (com.bumptech.glide).
package resources;

import android.graphics.drawable.Drawable;

import fetching.ResourceHolder;

public final class DrawableResource implements ResourceHolder<Drawable> {
    public final int kind;
    public final Drawable drawable;

    public DrawableResource(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public Drawable get() {
        // Gives the same drawable on every call, whereas Glide gives a new copy from the
        // drawable's constant state when it has one.
        return drawable;
    }
}
