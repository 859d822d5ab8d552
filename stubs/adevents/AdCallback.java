// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad event callback (it declares nothing beyond its implementers' other roles).
package adevents;

public interface AdCallback {
}
