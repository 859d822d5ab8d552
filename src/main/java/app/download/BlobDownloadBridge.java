/*
 * Turns web-page blobs into saved files and forwards page info, through methods the page's script
 * calls. getBase64StringFromBlobUrl returns a javascript: snippet. Once loaded in the WebView,
 * that snippet fetches the blob, reads it as a data URL and passes it to getBase64FromBlobData
 * through the script global named Android. That method decodes the payload into the public
 * Downloads folder, shows a toast and posts a notification that opens the file. onInfo forwards
 * each URL once to the WebView, and the three public fields must be set before the page calls in.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.notification.NotificationHelper;
import app.util.NotificationBuilder;
import eddy.base.common.ToastUtil;
import eddy.base.sniffer.CLWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BlobDownloadBridge {
    public Context context;
    public CLWebView webView;
    /**
     * URLs that onInfo has already forwarded; a repeat is dropped.
     */
    public LinkedHashSet seenUrls;

    @JavascriptInterface
    public void getBase64FromBlobData(String base64Data) {
        Context context = this.context;
        try {
            Log.e("BASE 64", base64Data);
            String ext = "";
            // Captures type/subtype from the data URL head, so "data:image/png;base64,iVBOR..."
            // gives "image/png". Without a match, ext stays empty, and if the map then returns
            // nothing, the substring keeps it empty because indexOf returns -1.
            Matcher matcher = Pattern.compile("^data:([a-zA-Z0-9]+/[a-zA-Z0-9.+-]+).*,.*").matcher(base64Data);
            if (matcher.find()) {
                ext = matcher.group(1).toLowerCase();
            }
            // The type's own extension ("text/plain" gives "txt"); an unknown type keeps its subtype.
            String known = MimeTypeMap.getSingleton().getExtensionFromMimeType(ext);
            ext = known != null ? known : ext.substring(ext.indexOf("/") + 1);
            // Keeps only the text after the first comma. With no comma the whole string is
            // decoded, and malformed Base64 throws into the failure toast.
            base64Data = base64Data.substring(base64Data.indexOf(",") + 1);
            byte[] bytes = Base64.decode(base64Data, 0);

            // Names the file by the current time in milliseconds plus ext, such as 12345.png; with
            // an empty ext the name ends in a dot.
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + System.currentTimeMillis() + "." + ext;
            File file = new File(filePath);
            file.createNewFile();
            // Append false truncates any file already at that path.
            try (FileOutputStream os = new FileOutputStream(file, false)) {
                os.write(bytes);
                os.flush();
            }
            // The page's script calls in on the WebView's bridge thread, so the toast goes through
            // the main looper.
            ToastUtil.showToast(context, "File Downloaded!", true);

            if (file.exists()) {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                // The authority is the package name plus ".provider" and must match a FileProvider
                // that covers this folder. Otherwise getUriForFile throws, the catch shows the
                // failure toast, and the file stays written after the success toast.
                Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                intent.setDataAndType(fileUri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Request code 1 with FLAG_CANCEL_CURRENT cancels the previous download's pending
                // intent, and notify id 1 replaces its notification, so only the latest download
                // stays openable from the shade.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper.init();
                    NotificationChannel channel = NotificationHelper.createChannel();
                    Notification notification = NotificationHelper.configure(NotificationHelper.newBuilder(context).setContentTitle("File downloaded").setContentIntent(contentIntent))
                            .setSmallIcon(android.R.drawable.sym_action_chat).build();
                    if (notificationManager != null) {
                        // The channel is registered before notify, since from Android 8 a
                        // notification is posted under a channel.
                        notificationManager.createNotificationChannel(channel);
                        notificationManager.notify(1, notification);
                    }
                } else {// To support lower versions
                    // Before Android 8 there are no channels, so the notification's public fields
                    // are filled directly.
                    NotificationBuilder builder = new NotificationBuilder(context, "MYCHANNEL");
                    Notification base = builder.notification;
                    base.defaults = Notification.DEFAULT_ALL;
                    base.flags |= Notification.FLAG_SHOW_LIGHTS;
                    base.when = System.currentTimeMillis();
                    base.icon = android.R.drawable.sym_action_chat;
                    builder.contentTitle = NotificationBuilder.toCharSequence("MY TITLE");
                    builder.contentText = NotificationBuilder.toCharSequence("MY TEXT CONTENT");
                    if (notificationManager != null) {
                        notificationManager.notify(1, builder.build());
                        // ActionRunner receives the manager one second later on the main thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(0, notificationManager), 1000L);
                    }
                }
            }
        } catch (Exception e) {
            // Failures above, whether decoding, file writing or FileProvider, all land here.
            ToastUtil.showToast(context, "Download Failed!", true);
        }
    }

    /**
     * Only builds the script; the caller must load it into the WebView. A URL not starting with
     * "blob" gets a script that just logs, and a response other than 200 never calls back.
     */
    @JavascriptInterface
    public String getBase64StringFromBlobUrl(String blobUrl) {
        if (blobUrl.startsWith("blob")) {
            // Escape the URL so it cannot break out of the quoted JavaScript string.
            String quotedUrl = blobUrl.replace("\\", "\\\\").replace("'", "\\'");
            return "javascript: var xhr = new XMLHttpRequest();"
                    + "xhr.open('GET', '" + quotedUrl + "', true);"
                    + "xhr.responseType = 'blob';"
                    + "xhr.onload = function(e) {"
                    + "    if (this.status == 200) {"
                    + "        var blobFile = this.response;"
                    + "        var reader = new FileReader();"
                    + "        reader.readAsDataURL(blobFile);"
                    + "        reader.onloadend = function() {"
                    + "            base64data = reader.result;"
                    + "            Android.getBase64FromBlobData(base64data);"
                    + "        }"
                    + "    }"
                    + "};"
                    + "xhr.send();";

        }
        return "javascript: console.log('It is not a Blob URL');";
    }

    @JavascriptInterface
    public void onInfo(String url, String title, String imgUrl) {
        // The membership test followed by add forwards each URL at most once, and the set keeps
        // arrival order.
        if (seenUrls.contains(url)) {
            return;
        } else {
            seenUrls.add(url);
        }
        // Posting to the WebView moves the work from the bridge thread onto the UI thread.
        webView.post(new InfoRunnable(this, url, title, imgUrl, 0));
    }
}
