// Stand-in for AndroidX ViewPager (androidx.viewpager): ViewPager.OnPageChangeListener.
package pager;

/**
 * Unlike ViewPager's listener, only onPageSelected must be implemented; the scroll callbacks
 * default to doing nothing.
 */
public interface PageSelectedListener {
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    void onPageSelected(int position);

    default void onPageScrollStateChanged(int state) {
    }
}
