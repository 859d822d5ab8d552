package history;

import base.ItemModelBase;

/**
 * One row of the history screen: a visited page (viewType 1) or the title of a day (viewType 2).
 */
public final class HistoryItem extends ItemModelBase {
    // Day of the visit as yyyyMMdd; rows and titles of one day share it.
    public long id;
    // _ID of the stored row (page rows only).
    public int kind;
    // Visit time in ms.
    public long time;
    public String title;
    public String url;

    public static String dayLabel(long day) {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", day / 10000, day / 100 % 100, day % 100);
    }
}
