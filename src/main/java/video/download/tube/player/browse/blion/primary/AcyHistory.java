package video.download.tube.player.browse.blion.primary;

import app.download.BackgroundTask;

import app.click.ClickHandler;

import handlers.HistoryHeader;

import handlers.HistoryScrollListener;

import app.browse.holder.ItemAdapter;

import app.util2.AppUtils;

import history.HistoryItem;

import history.HistoryStore;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eddy.base.common.BaseActivity;

import java.util.ArrayList;

/**
 * History screen: a fixed-height header, a vertical list, and an empty view that starts hidden.
 */
public class AcyHistory extends BaseActivity {

  public static final int DEFAULT_MODE = 0;

  public View backButton;
  public View clearButton;

  public FrameLayout headerContainer;
  public HistoryHeader header;
  public RecyclerView recyclerView;
  public View emptyView;

  public LinearLayoutManager layoutManager;
  public ItemAdapter adapter;

  public HistoryStore historyStore;
  public ArrayList<HistoryItem> visibleItems;
  public ArrayList<HistoryItem> allItems;

  public final ClickHandler clickHandler = new ClickHandler(13, this);
  public final HistoryScrollListener scrollListener = new HistoryScrollListener(0, this);

  // Inserts a date header item (type 2) before each run of items with the same day (id)
  public static ArrayList buildHistoryList(AcyHistory history) {
    ArrayList result = new ArrayList();
    ArrayList items = history.allItems;
    // A null or empty list gives an empty list with no date headers.
    if (items != null && items.size() > 0) {
      // Days are never 0, so the first item always gets a header.
      long last = 0;

      for (int i = 0; i < history.allItems.size(); i++) {
        HistoryItem item = history.allItems.get(i);
        long date = item.id;
        // Only neighbouring items of one day share a header, so allItems must be ordered by
        // time. Days 5,5,7,5 give headers before 5, 7 and the second 5.
        if (date != last) {
          last = date;
          HistoryItem dateItem = new HistoryItem();
          dateItem.viewType = 2;
          dateItem.id = date;
          dateItem.time = item.time;
          dateItem.title = HistoryItem.dayLabel(date);
          result.add(dateItem);
        }
        result.add(item);
      }
      // The pinned header starts on the first day.
      history.header.show((HistoryItem) result.get(0));
    }

    return result;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acy_history);

    this.backButton = this.findViewById(R.id.btn_back);
    this.clearButton = this.findViewById(R.id.btn_clear_history);
    this.headerContainer = this.findViewById(R.id.layout_download_category);
    this.recyclerView = this.findViewById(R.id.recyclerview);
    this.emptyView = this.findViewById(R.id.layout_no_download);

    this.header = new HistoryHeader(this);
    // Header fills the width (-1) at a fixed 44 dp height.
    this.headerContainer.addView(this.header.view, new FrameLayout.LayoutParams(-1, AppUtils.dpToPx(44)));
    this.emptyView.setVisibility(View.GONE);
    this.backButton.setOnClickListener(this.clickHandler);
    this.clearButton.setOnClickListener(this.clickHandler);

    this.layoutManager = new LinearLayoutManager(1);
    this.adapter = new ItemAdapter(1, this);
    this.recyclerView.setLayoutManager(this.layoutManager);
    this.recyclerView.j(this.scrollListener);
    this.recyclerView.setAdapter(this.adapter);

    // historyStore is assigned before the background task is started with this activity.
    this.historyStore = new HistoryStore(24);
    new BackgroundTask(2, this).start();
  }
}
