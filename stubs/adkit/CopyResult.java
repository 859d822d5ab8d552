// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the result of starting a copy.
package adkit;

public enum CopyResult {
    SUCCESS
}
