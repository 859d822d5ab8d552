/*
 * Short-lived activity for links from other apps. It accepts a VIEW intent with an http or https
 * scheme, or a SEND of text/plain, pulls out a URL and forwards it to AcyMain in the "link" extra.
 * It finishes after every intent, whether it forwarded anything or not, so it never stays on
 * screen. onNewIntent runs the same path when an existing instance is reused.
 */
package video.download.tube.player.browse.blion.primary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import eddy.base.common.BaseActivity;

import java.util.regex.Matcher;

/**
 * mainly responsible for handling external intents
 */
public class AcyScheme extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {

        String action = intent.getAction();
        if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
            String scheme = intent.getScheme();
            if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                String extractedUrl = intent.getDataString();
                openUrl(extractedUrl);
            }

        } else if (TextUtils.equals(action, Intent.ACTION_SEND)) {
            String type = intent.getType();
            if (TextUtils.equals(type, "text/plain")) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String extractedUrl = extras.getString(Intent.EXTRA_TEXT);
                    openUrl(extractedUrl);
                }
            }
        }

        finish();
    }

    public final void openUrl(String url) {
        if (url == null) return;
        // Shared text can wrap a link in a message. The first WEB_URL match replaces the text;
        // with no match, the whole text is checked as it is.
        Matcher matcher = Patterns.WEB_URL.matcher(url);
        if (matcher.find()) {
            url = matcher.group();
        }
        if (TextUtils.isEmpty(url)) return;
        // Patterns.WEB_URL also matches bare domains with no scheme; those fail this check and are
        // dropped, as is any text not beginning with http.
        if (!url.startsWith("http") && !url.startsWith("https")) return;


        Intent mainIntent = new Intent(this, AcyMain.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // 如果已在栈顶，不再创建
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  // 确保清理上层Activity（比如Scheme）
        mainIntent.putExtra("link", url);                     // 传递URL

        startActivity(mainIntent);
    }
}
