/*
 * Drives one browser tab's WebView: it tracks page load state, asks the user about form
 * resubmission, HTTP logins and certificate errors, filters ad requests, and decides which
 * navigations the WebView may load itself. Each callback reads and writes shared state on the
 * wrapped CLWebView: its context, tabHolder, sslStore, mainHandler, loadFinished and pageTitle.
 * onPageStarted resets loadFinished and pageTitle, and onPageFinished fills them in, so a load is
 * handled once from start to finish. UI-changing callbacks go through the tab's BrowserView,
 * reached by casting the TabHolder owner.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.browse.holder.BrowserView;
import app.core.HistoryItem;
import app.core.MultiHolder;
import app.util2.AppUtils;
import eddy.base.common.ToastUtil;
import eddy.base.sniffer.CLWebView;
import tabs.TabHolder;
import app.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.widget.SlideLayout;

public final class BrowserWebClient extends WebViewClient {

    /**
     * The view this client serves; every dialog uses its context, and the load flags set here are
     * read back by later callbacks.
     */
    private final CLWebView webView;

    public BrowserWebClient(CLWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {

        // The positive button carries the resend message and the negative one carries dontResend,
        // so the WebView learns the choice through whichever message the ClickHandler is given.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.webView.context);

        builder.setTitle("Form resubmission");
        builder.setMessage("Would you like to resend the entity?");
        builder.setCancelable(true)
                .setPositiveButton("confirm", new ClickHandler(resend, 1))
                .setNegativeButton("cancel", new ClickHandler(dontResend, 0));

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        CLWebView wv = this.webView;
        TabHolder tabHolder = wv.tabHolder;

        // loadFinished is cleared in onPageStarted, so this block runs once per load even if
        // onPageFinished fires more than once.
        if (tabHolder != null && !wv.loadFinished) {
            wv.loadFinished = true;
            BrowserView browserView = (BrowserView) tabHolder.owner;
            // Passing true reverses the setRefreshOrStop(false) made in onPageStarted.
            browserView.addressBar.setRefreshOrStop(true);
            browserView.addressBar.setLoadProgress(100);

            String title = view.getTitle();

            String currentUrl = view.getUrl();
            String urlHost = FileUtils.getHost(currentUrl);
            if (!TextUtils.isEmpty(urlHost)) {
                // The favicon address uses only the scheme and host of the current URL, so any
                // path or query is dropped and the icon is looked up at the site root.
                String urlProtocol = FileUtils.getScheme(currentUrl);
                String siteIcon = urlProtocol + "://" + urlHost + "/favicon.ico";
                // record the visited page in the history
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(currentUrl)) {
                    MultiHolder holder = MultiHolder.getInstance();
                    HistoryItem item = new HistoryItem();
                    item.url = currentUrl;
                    item.title = title;
                    item.iconUrl = siteIcon;
                    holder.execute(item);
                }
            }

            browserView.addressBar.setTitle(title);
            // pageTitle was cleared in onPageStarted, so it is filled from the title when nothing
            // else set it.
            if (TextUtils.isEmpty(wv.pageTitle)) {
                wv.pageTitle = wv.getTitle();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Both resets are needed for onPageFinished to run its once-per-load block and to refill
        // the title.
        this.webView.loadFinished = false;
        this.webView.pageTitle = null;

        TabHolder tabHolder = this.webView.tabHolder;
        if (tabHolder != null) {
            BrowserView browserView = (BrowserView) tabHolder.owner;
            browserView.url = url;
            // Until onPageFinished sets the real title, the address bar shows the URL being
            // loaded.
            browserView.addressBar.setTitle(url);
            browserView.addressBar.setRefreshOrStop(false);

            SlideLayout slideLayout = browserView.slideLayout;
            // If the slide layout is expanded when a navigation starts, it is given direction 2
            // and settled; a collapsed layout is left alone.
            if (slideLayout.expanded) {
                slideLayout.pendingDirection = 2;
                slideLayout.settle();
            }
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.webView.context);
        EditText nameBox = new EditText(this.webView.context);
        EditText passBox = new EditText(this.webView.context);

        LinearLayout llContainer = new LinearLayout(this.webView.context);
        llContainer.setOrientation(LinearLayout.VERTICAL);

        llContainer.addView(nameBox);
        llContainer.addView(passBox);

        nameBox.setHint("Username");
        // The password is masked by the transformation method on the next line, not by the input
        // type alone.
        passBox.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passBox.setTransformationMethod(new PasswordTransformationMethod());
        passBox.setHint("Password");

        builder.setTitle("Login");
        builder.setView(llContainer);
        builder.setCancelable(true)
                .setPositiveButton("login",
                        new LoginClickListener(nameBox, passBox, handler))
                .setNegativeButton("cancel",
                        new HttpAuthCancelListener(0, handler))
                // Back or a tap outside cancels the login as the cancel button does.
                .setOnCancelListener(dialog -> handler.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        CLWebView clWebView = this.webView;
        SharedStore sslStore = clWebView.sslStore;
        String issuedUrl = view.getUrl();
        // URLs without a host count as cancelled
        UserChoice userChoice;
        Uri uri;
        // A stored choice is looked up by the exact full URL, so another page on the same host
        // does not reuse it; with no stored entry the result is null and neither shortcut below
        // applies.
        if (issuedUrl != null && (uri = Uri.parse(issuedUrl)) != null && uri.getHost() != null) {
            userChoice = (UserChoice) sslStore.choices.get(issuedUrl);
        } else {
            userChoice = UserChoice.CANCEL;
        }
        // A remembered PROCEED continues without asking.
        if (UserChoice.PROCEED == userChoice) {
            handler.proceed();
            return;
        }

        clWebView = this.webView;
        sslStore = clWebView.sslStore;
        issuedUrl = view.getUrl();
        if (issuedUrl != null && (uri = Uri.parse(issuedUrl)) != null && uri.getHost() != null) {
            userChoice = (UserChoice) sslStore.choices.get(issuedUrl);
        } else {
            userChoice = UserChoice.CANCEL;
        }
        // A remembered CANCEL, or a URL with no host, aborts at once; only a URL with no stored
        // choice reaches the dialog.
        if (UserChoice.CANCEL == userChoice) {
            handler.cancel();
            return;
        }

        List<Integer> errorCodes = new ArrayList<Integer>(1);

        // Each flag set on the error adds one message; for example, an expired and untrusted
        // certificate yields two entries, in the order of these checks.
        if (error.hasError(SslError.SSL_DATE_INVALID)) {
            errorCodes.add(R.string.sslErrorDateInvalid);
        }
        if (error.hasError(SslError.SSL_EXPIRED)) {
            errorCodes.add(R.string.sslErrorExpired);
        }
        if (error.hasError(SslError.SSL_IDMISMATCH)) {
            errorCodes.add(R.string.sslErrorIDMismatch);
        }
        if (error.hasError(SslError.SSL_NOTYETVALID)) {
            errorCodes.add(R.string.sslErrorNotYetValid);
        }
        if (error.hasError(SslError.SSL_UNTRUSTED)) {
            errorCodes.add(R.string.sslErrorUntrusted);
        }
        if (error.hasError(SslError.SSL_INVALID)) {
            errorCodes.add(R.string.sslErrorInvalid);
        }

        StringBuilder errorString = new StringBuilder();
        // Each entry becomes a line made of " - ", the message text and a newline, and the joined
        // lines are put into the sslWarning1 template.
        for (int errorCode : errorCodes) {
            errorString.append(" - ");
            errorString.append(this.webView.context.getString(errorCode));
            errorString.append('\n');
        }
        String message = this.webView.context.getString(R.string.sslWarning1, errorString.toString());

        AlertDialog.Builder builder = new AlertDialog.Builder(this.webView.context);
        LayoutInflater factory = LayoutInflater.from(this.webView.context);
        final View checkBox = factory.inflate(R.layout.check_view, null);

        // The checkbox is passed to both button listeners so they can read its state when a button
        // is pressed.
        CheckBox checkBoxSwitch = checkBox.findViewById(R.id.checkbox_switch);

        builder.setTitle("Warning");
        builder.setView(checkBox);
        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(this.webView.context.getString(R.string.yesImSure),
                        new SslDialogListener(this, checkBoxSwitch, view, handler, 1))
                .setNegativeButton(this.webView.context.getString(R.string.no),
                        new SslDialogListener(this, checkBoxSwitch, view, handler, 0))
                .setOnCancelListener(new CancelHandler(0, handler));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {
        final String url = request.getUrl().toString();

        CLWebView clWebView = this.webView;
        TabHolder tabHolder = clWebView.tabHolder;
        if (tabHolder != null) {
            // The ad_filter flag is read again for every request with a default of false, so
            // changing it takes effect on the next request without reloading the page.
            boolean adBlock = com.bumptech.glide.c_2.b.getBoolean("ad_filter", false);
            com.bumptech.glide.c_2.d = adBlock;
            if (adBlock) {
                boolean ad;
                if (AppUtils.adHosts != null && !TextUtils.isEmpty(url)) {
                    // Cached URLs skip host parsing; on a miss the host must contain a dot and be
                    // in adHosts.
                    if (AppUtils.blockedUrls.contains(url)) {
                        ad = true;
                    } else {
                        String host = null;
                        try {
                            host = new URL(url).getHost();
                        } catch (Exception e) {
                            // malformed URL: treated as not an ad
                        }
                        if (!TextUtils.isEmpty(host) && AppUtils.adHosts != null) {
                            ad = host.indexOf(".") >= 0 && AppUtils.adHosts.contains(host);
                            if (ad) {
                                // cache blocked URLs, dropping the cache once it grows too large
                                AppUtils.blockedUrls.add(url);
                                // The cache is not trimmed; the add that takes it past 4000
                                // entries empties it completely, and matching URLs are then cached
                                // again as they come up.
                                if (AppUtils.blockedUrls.size() > 4000) {
                                    AppUtils.blockedUrls.clear();
                                }
                            }
                        } else {
                            ad = false;
                        }
                    }
                } else {
                    ad = false;
                }
                if (ad) {
                    // stub data for ad blocker
                    final String mime = "text/plain";
                    // An empty response makes the request finish with no content instead of going
                    // to the network.
                    return new WebResourceResponse(mime, "utf-8", new ByteArrayInputStream(new byte[0]));
                }
            }
        }

        // The single-pass loop exists only so that break can skip the hand-off and fall through to
        // the default return.
        do {
            Map<String, String> requestHeaders = request.getRequestHeaders();
            if (requestHeaders != null && requestHeaders.containsKey("Referer")) {
                final String referer = requestHeaders.get("Referer");
                // Requests whose Referer contains this domain fragment are never handed on.
                if (referer != null && referer.contains(".facebook.")) {
                    break;
                }
            }

            // static resources, local and Google/YouTube requests are not handed on
            boolean skipRequest = true;
            if (!TextUtils.isEmpty(url)) {
                String lowerUrl = url.toLowerCase();
                if (!lowerUrl.startsWith("http://127.0.0.1") && !lowerUrl.startsWith("https://127.0.0.1")) {
                    boolean staticResource = false;
                    // The extension is taken from the lowercased URL, so a name ending in ".JPG"
                    // gives "jpg" and counts as static.
                    String fileExtension = MimeTypeMap.getFileExtensionFromUrl(lowerUrl);
                    if (!TextUtils.isEmpty(fileExtension)) {
                        String ext = fileExtension.toLowerCase();
                        staticResource = ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif")
                                || ext.equals("ico") || ext.equals("js") || ext.equals("json") || ext.equals("css")
                                || ext.equals("htm") || ext.equals("html") || ext.equals("shtml");
                    }
                    if (!staticResource && !lowerUrl.contains("youtube") && !lowerUrl.contains("googleusercontent")
                            && !lowerUrl.contains(".googlevideo.") && !lowerUrl.contains("https://encrypted")) {
                        skipRequest = false;
                    }
                }
            }

            if (skipRequest) {
                break;
            }
            clWebView = this.webView;
            // WebView calls this method off the UI thread, so the request is posted to mainHandler
            // rather than handled here; the call does not wait for it.
            clWebView.mainHandler.post(new BlockedRequestRunnable(this, request, view, 0));

        } while (false);

        // The base implementation is returned whether or not the request was posted, so the
        // WebView still loads it normally.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final WebResourceRequest request) {
        final String url = request.getUrl().toString();

        try {
            // The test is contains rather than startsWith, so any URL with "mailto:" anywhere in
            // it is parsed as a mail link.
            if (url.contains("mailto:")) {
                MailTo mailTo = MailTo.parse(url);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                i.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
                i.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
                i.putExtra(Intent.EXTRA_CC, mailTo.getCc());
                i.setType("message/rfc822");
                this.webView.context.startActivity(i);
                // Returning true keeps the WebView from opening the mailto URL itself; the current
                // page is reloaded instead.
                view.reload();
                return true;
            } else if (url.startsWith("intent://")) {
                // These links are swallowed without any message to the user.
                return true;
            } else if (url.startsWith("ed2k://|file|")) {
                ToastUtil.showToast(this.webView.context, "not support ed2k download", true);
                return true;
            } else if (url.startsWith("thunder://")) {
                String base64Content = url.replace("thunder://", "");
                byte[] content = Base64.decode(base64Content, Base64.DEFAULT);
                String decodedUrl = new String(content);
                if (decodedUrl.startsWith("AA") && decodedUrl.endsWith("ZZ")) {
                    decodedUrl = decodedUrl.substring(2, decodedUrl.lastIndexOf("ZZ"));
                    if (decodedUrl.length() > 0 && decodedUrl.contains("http://")) {
                        view.loadUrl(decodedUrl);
                    }
                } else {
                    ToastUtil.showToast(this.webView.context, "not support thunder download", true);
                }
                return true;
            } else if (url.startsWith("Flashget://")) {
                ToastUtil.showToast(this.webView.context, "not support Flashget download", true);
                return true;
            } else if (url.startsWith("qqdl://")) {
                ToastUtil.showToast(this.webView.context, "not support qqdl download", true);
                return true;
            }
        } catch (Exception ignore) {
            // Bad Base64 or a mailto link that cannot be parsed or started ends up here, and the
            // navigation is dropped without a message.
            return true;
        }

        // The check is case-sensitive, so only URLs starting with lowercase "http" (including
        // https) reach the base implementation; all other schemes are blocked.
        if (!url.startsWith("http")) {
            return true;
        }

        return super.shouldOverrideUrlLoading(view, request);
    }
}
