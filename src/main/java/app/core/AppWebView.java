package app.core;

import android.content.Context;
import android.webkit.WebView;

// WebView that scripts are evaluated in (ResultCallback kind 1).
public class AppWebView extends WebView {
    public AppWebView(Context context) {
        super(context);
    }
}
