/*
 * A drawer view that, once inflated, binds its bookmark RecyclerView to an ItemAdapter with a
 * linear layout manager and ties its CommandBus to the window: registered for the favorite-update
 * command while attached, unregistered when detached. The listener passed to setEventListener is
 * only stored.
 */
package video.download.tube.player.browse.blion.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.holder.BrowserEventListener;
import app.browse.holder.CommandBus;
import app.browse.holder.ItemAdapter;

import java.util.ArrayList;

import video.download.tube.player.browse.blion.R;

/**
 * Bookmarks drawer (the list starts hidden behind the empty view). A tap on a row opens it; the
 * list loads on cmd_bus_favorite_update.
 */
public class Bookmark extends LinearLayout {
    public final Context context;
    public ArrayList favorites;
    public ItemAdapter adapter;
    public RecyclerView listView;
    public View emptyView;
    public BrowserEventListener eventListener;
    /**
     * Made with the view and reused across attach and detach cycles, each attach registering it
     * and each detach unregistering it.
     */
    public final CommandBus commandBus = new CommandBus(0, this);

    public Bookmark(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list is bound to its adapter once inflation is done, before onAttachedToWindow sends
        // the first load.
        listView = findViewById(R.id.bookmark_list);
        emptyView = findViewById(R.id.bookmark_empty);
        adapter = new ItemAdapter(0, this);
        listView.setLayoutManager(new LinearLayoutManager(1));
        listView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering first means the view is already listening when its own load request goes out
        // on the next line.
        commandBus.register(context, "cmd_bus_favorite_update");
        // The first load takes the same path as every later reload.
        CommandBus.sendCommand(context, "cmd_bus_favorite_update", null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        commandBus.unregister();
    }

    public void setEventListener(BrowserEventListener listener) {
        this.eventListener = listener;
    }
}
