package pages;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.BackStackRecord;
import androidx.recyclerview.widget.LinearLayoutManager;

import adclient.SearchQuery;

import app.browse.holder.ItemAdapter;
import app.click.ClickHandler;
import app.click.MultiHandler;
import app.core.MultiHolder;
import app.download.ActionRunner;
import app.main.handlers.MainListener;

import eddy.base.common.BaseFragment;
import eddy.base.common.HotSearchLoader;

import inputs.ResultsPanel;
import inputs.SearchBox;

import java.util.ArrayList;
import java.util.regex.Pattern;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.AcyMain;
import video.download.tube.player.browse.blion.widget.TouchNotifyContainer;

/**
 * Search page over the browser: an address or search words to load, with hot words (empty
 * input) or matching search words, history pages and bookmarks as suggestions.
 */
public final class SearchFragment extends BaseFragment {
    // What BrowserManager.loadUrl takes for an address rather than search words.
    public static final Pattern PATTERN = Patterns.WEB_URL;
    public Context context;
    public MainListener listener;
    public EditText input;
    public View clearButton;
    public View submitButton;
    public ResultsPanel resultsPanel;
    public ItemAdapter adapter;
    public ArrayList items;
    public String query;
    // Text to put into the input when the page opens.
    public String pendingQuery;
    // The typed text as a literal pattern for the highlight, in any case as the search matches.
    public String keyWord;

    @Override
    public int getLayoutId() {
        return R.layout.fgt_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        SearchBox searchBox = view.findViewById(R.id.search_box);
        input = searchBox.editText;
        clearButton = searchBox.clearView;
        submitButton = view.findViewById(R.id.search_go);
        ClickHandler clickHandler = new ClickHandler(20, this);
        clearButton.setOnClickListener(clickHandler);
        submitButton.setOnClickListener(clickHandler);
        input.setOnEditorActionListener((v, actionId, event) -> submitButton.performClick());
        ((TouchNotifyContainer) view.findViewById(R.id.search_area)).setEvent(new MultiHandler(3, this));
        resultsPanel = view.findViewById(R.id.results_panel);
        resultsPanel.fragment = this;
        adapter = new ItemAdapter(4, this);
        resultsPanel.listView.setLayoutManager(new LinearLayoutManager(1));
        resultsPanel.listView.setAdapter(adapter);
        searchBox.fragment = this;
        fill();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener = ((AcyMain) activity).mainListener;
        // The hot words go into the search table once; ActionRunner 11 then shows them.
        if (!com.bumptech.glide.c_2.b.getBoolean("init_search_db", false)) {
            d2.d_2 done = new d2.d_2(0, false);
            done.b = new ActionRunner(11, this);
            new Thread(new HotSearchLoader(done)).start();
        }
    }

    @Override
    public boolean handleBackPressed() {
        close();
        return true;
    }

    // Shows the page with url (or nothing) in the input.
    public void open(String url) {
        pendingQuery = url;
        if (input != null) {
            fill();
        }
    }

    private void fill() {
        input.setText(pendingQuery == null ? "" : pendingQuery);
        input.selectAll();
        input.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }

    // Suggestions for the current text: 5 hot words for none, else up to 10 of each kind.
    public void showResults() {
        query = input.getText().toString().trim();
        keyWord = query.isEmpty() ? null : "(?i)" + Pattern.quote(query);
        items = (ArrayList) MultiHolder.getInstance().execute(new SearchQuery(query, query.isEmpty() ? 5 : 10));
        adapter.notifyDataSetChanged();
        resultsPanel.setVisibility(View.VISIBLE);
    }

    public void close() {
        com.bumptech.glide.c_2.k(context, input);
        BackStackRecord transaction = new BackStackRecord(getActivity().getSupportFragmentManager());
        transaction.g(this);
        transaction.e(true);
    }
}
