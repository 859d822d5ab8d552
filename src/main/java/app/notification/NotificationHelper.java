package app.notification;

/**
 * Same helper under the name BlobDownloadBridge imports.
 */
public final class NotificationHelper extends app.notify.NotificationHelper {
}
