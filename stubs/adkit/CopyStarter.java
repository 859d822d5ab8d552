// Stand-in for Google Mobile Ads (com.google.android.gms.ads): starts a copy to a path.
package adkit;

public interface CopyStarter {
    CopyResult startCopy(String path);
}
