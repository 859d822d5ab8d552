// Stand-in for AndroidX Core (androidx.core.provider fonts).
package app.fontprovider;

public interface ProviderQuery {
}
