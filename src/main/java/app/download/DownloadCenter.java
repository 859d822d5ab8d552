package app.download;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.handlers.GeneralAdapter;
import app.main.handlers.MainTask;
import app.main.handlers.SubscribeObserver;
import app.net.HttpClients;
import app.parse.VideoUrlResolver;

/**
 * Kind 18 is an OkHttp request builder. getInstance() is the sniffing centre: requests seen in the
 * pages are probed (GeneralAdapter.k decides what they are), found media go to the observer on the
 * main thread as sniff-sheet rows.
 */
public class DownloadCenter extends e4.x_2 {
    private static DownloadCenter instance;

    public final int kind;
    public SubscribeObserver observer;
    public final Object httpClient = HttpClients.getClient();
    public final HashMap sessions = new HashMap();
    private VideoUrlResolver resolver;
    private Handler mainHandler;

    public DownloadCenter(int kind) {
        this.kind = kind;
    }

    public static synchronized DownloadCenter getInstance() {
        if (instance == null) {
            instance = new DownloadCenter(0);
            instance.mainHandler = new Handler(Looper.getMainLooper());
            VideoUrlResolver resolver = new VideoUrlResolver();
            // Player-config pages: the JSON config, the embed page and the video page.
            resolver.configPattern = Pattern.compile("^https?://player\\.vimeo\\.com/video/\\d+/config");
            resolver.playerPagePattern = Pattern.compile("^https?://player\\.vimeo\\.com/video/\\d+/?(\\?.*)?$");
            resolver.videoPagePattern = Pattern.compile("^https?://(www\\.)?vimeo\\.com/\\d+/?(\\?.*)?$");
            instance.resolver = resolver;
        }
        return instance;
    }

    public static void startAdSession(DownloadCenter center, String sessionId) {
        center.sessions.put(sessionId, null);
    }

    /** A request seen in a page: player-config pages are resolved, anything else is probed. */
    public void addRecord(HttpRecord record) {
        String url = record.url;
        if (resolver.configPattern.matcher(url).find() || resolver.videoPagePattern.matcher(url).find() || resolver.playerPagePattern.matcher(url).find()) {
            resolver.resolve(record, this);
        } else {
            resolve(record);
        }
    }

    /** A link found in the page's DOM, fetched with the page as Referer. */
    public void enqueue(ResourceRequest request) {
        HttpRecord record = new HttpRecord();
        record.url = request.url;
        record.headers = request.headers;
        // pageUrl holds CLWebView.pageTitle, which ChromeClient sets to the page title.
        record.name = request.pageUrl;
        record.source = request.referer;
        resolve(record);
    }

    /** Fetches the start of the URL; GeneralAdapter.k reads it and calls addDownload. */
    public void resolve(HttpRecord record) {
        DownloadCenter builder = new DownloadCenter(18);
        if (record.headers != null) {
            for (Object entry : record.headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                builder.header((String) header.getKey(), (String) header.getValue());
            }
        }
        builder.url(record.url);
        new i4.n_2((e4.u_2) httpClient, new e4.v_2(builder)).enqueue(new GeneralAdapter(this, 1, record));
    }

    /** Turns a probed media into a sniff-sheet row (the row fields follow insertDownload's order). */
    public void addDownload(DownloadInfo info) {
        DownloadItem item = new DownloadItem();
        item.url = info.id;
        item.path = info.url;
        item.requestHeaders = info.headers;
        item.fileName = info.name;
        item.title = info.sizeText;
        item.description = info.extension;
        item.mimeType = info.source;
        item.timestamp = info.size;
        item.flags = info.category;
        item.state = info.origin;
        item.count = info.format;
        item.items = info.variants;
        accept(item);
    }

    public void accept(DownloadItem item) {
        mainHandler.post(() -> {
            SubscribeObserver current;
            synchronized (this) {
                current = observer;
            }
            if (current != null) {
                new MainTask(current, 0, item).run();
            }
        });
    }
}
