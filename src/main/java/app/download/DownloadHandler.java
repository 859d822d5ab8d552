/*
 * Handles downloads started by the WebView. It derives a file extension and name, then routes the
 * request by MIME type through the current tab's BrowserCallbackImpl. Images open the options
 * dialog, and video and audio are reported with sendReport. Any other type shows a MessageDialog2
 * holding a DownloadItem for the user to confirm. Each branch needs webView.tabHolder and the
 * tab's listener, and does nothing without them.
 */
package app.download;

import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.TextView;

import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.BrowserView;
import app.browse.holder.DownloadItem;
import app.browse.holder.TabListener;
import app.ui.ActionClickListener;
import app.ui.MessageDialog2;
import app.util.FileUtils;

import eddy.base.common.BaseActivity;
import eddy.base.sniffer.CLWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DownloadHandler implements DownloadListener {

    public final CLWebView webView;

    public DownloadHandler(CLWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String url,
                                      String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // A download with no MIME type, no URL, or a length of zero is dropped before any handler
        // sees it. An unknown length (-1) goes on.
        if (mimeType == null || url == null || contentLength == 0) {
            return;
        }
        // The extension comes from the URL first and from the MIME type second. For example,
        // ".../clip?id=1" with application/pdf gives "pdf". If neither source yields one, the
        // download is dropped.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null || extension.isEmpty()) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        if (extension == null || extension.isEmpty()) {
            return;
        }
        // Kept with its leading dot, e.g. ".pdf", for the fallback name and the DownloadItem.
        extension = "." + extension;
        String fileName = null;
        try {
            fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            // Content-Disposition is parsed by hand only when guessFileName returned null. The
            // regex takes the first quoted value after filename, so attachment; filename="a b.zip"
            // gives a b.zip.
            if (fileName == null && contentDisposition != null && contentDisposition.length() > 0) {
                if (contentDisposition.contains("filename=")) {
                    Pattern regex = Pattern.compile("filename=?\".*?\"");
                    Matcher m = regex.matcher(contentDisposition);
                    if (m.find()) {
                        String match = m.group();
                        fileName = match.substring(match.indexOf('\"') + 1, match.lastIndexOf('\"'));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while guessing or parsing leaves fileName null, so the timestamp
            // fallback below applies.
            fileName = null;
        }
        if (fileName == null || fileName.isEmpty()) {
            // Fallback name built from the current time in milliseconds plus the extension, e.g.
            // unnamed<millis>.pdf.
            fileName = "unnamed" + System.currentTimeMillis() + extension;
        }
        // Image, video and audio are handed off without a dialog. If there is no tab holder or no tab
        // listener, the download is ignored silently.
        if (mimeType.startsWith("image/")) {
            if (webView.tabHolder != null) {
                TabListener eventListener = ((BrowserView) webView.tabHolder.owner).tabListener;
                if (eventListener != null) {
                    ((BrowserCallbackImpl) eventListener).showOptionsDialog(null, null, url);
                }
            }
        } else if (mimeType.startsWith("video/")) {
            if (webView.tabHolder != null) {
                BrowserView tab = (BrowserView) webView.tabHolder.owner;
                TabListener eventListener = tab.tabListener;
                if (eventListener != null) {
                    ((BrowserCallbackImpl) eventListener).sendReport(fileName, tab.url, url, null, null);
                }
            }
        } else if (mimeType.startsWith("audio/")) {
            if (webView.tabHolder != null) {
                BrowserView tab = (BrowserView) webView.tabHolder.owner;
                TabListener eventListener = tab.tabListener;
                if (eventListener != null) {
                    ((BrowserCallbackImpl) eventListener).sendReport(fileName, tab.url, url, null, null);
                }
            }
        } else {
            if (webView.tabHolder != null) {
                // An unknown length arrives as -1 and is passed unchanged to formatSize and
                // DownloadItem.
                long size = contentLength;
                BrowserView tab = (BrowserView) webView.tabHolder.owner;
                TabListener eventListener = tab.tabListener;
                if (eventListener != null) {
                    String pageUrl = tab.url;
                    BrowserCallbackImpl callback = (BrowserCallbackImpl) eventListener;
                    // Two spaces separate the file name from the formatted size in parentheses.
                    String message = fileName + "  (" + FileUtils.formatSize(size) + ")";
                    // The manager's context is cast to BaseActivity, so it must be an activity for
                    // the dialog to be built.
                    BaseActivity activity = (BaseActivity) callback.manager.context;
                    DownloadItem item = new DownloadItem(callback, fileName, extension, url, pageUrl, size);
                    // Ask the user to confirm the download of a generic file
                    MessageDialog2 dialog = new MessageDialog2(activity);
                    // Both buttons go to ActionClickListener kind 1; the callback is the
                    // DownloadItem, which carries the name, extension, URLs and size.
                    dialog.clickListener = new ActionClickListener(1, dialog);
                    dialog.callback = item;
                    dialog.message = message;
                    TextView messageView = dialog.messageView;
                    // The text is set directly only when messageView already exists; otherwise it
                    // is only stored in dialog.message.
                    if (messageView != null) {
                        messageView.setText(message);
                    }
                    dialog.show();
                }
            }
        }
    }
}
