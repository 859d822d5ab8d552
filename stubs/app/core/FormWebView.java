// Stand-in for User Messaging Platform consent (com.google.android.ump): the web view a consent form renders in.
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public final class FormWebView extends WebView {
    public final FormBridge bridge = new FormBridge();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FormWebView(Context context) {
        super(context);
    }

    // Tells the form's page about an event.
    public void sendEvent(String name, String args) {
        evaluateJavascript("window.postMessage(" + JSONObject.quote(name) + ", " + JSONObject.quote(args) + ");", null);
    }
}
