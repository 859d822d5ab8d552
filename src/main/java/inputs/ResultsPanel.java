/*
 * Panel around the search suggestion list that hides itself when cleared; fragment must be set by
 * the search page before the clear button is tapped.
 */
package inputs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.holder.ClickHandler;

import pages.SearchFragment;

import video.download.tube.player.browse.blion.R;

// Results list of the search page with a button that clears it until the text changes again.
public class ResultsPanel extends LinearLayout {
    public RecyclerView listView;
    public SearchFragment fragment;

    public ResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation finishes, so listView is null before this point.
        listView = findViewById(R.id.search_results);
        findViewById(R.id.results_clear).setOnClickListener(new ClickHandler(7, this));
    }

    /**
     * Dropping the items empties the list; SearchBox's next text change calls showResults, which
     * refills the list and shows the panel again.
     */
    public void clearResults() {
        fragment.items = null;
        fragment.adapter.notifyDataSetChanged();
        setVisibility(View.GONE);
    }
}
