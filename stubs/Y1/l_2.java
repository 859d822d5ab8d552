// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an action result.
package Y1;

public enum l_2 {
    SUCCESS
}
