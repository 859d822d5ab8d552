/*
 * Builds the pages of a swipeable guide. instantiateItem picks the string resource, the asset
 * image name and the next-page index for a position, and hands them to createPage. createPage
 * inflates the page, wires its click handling and sizes the image to the screen. The page count
 * comes from the owning activity. Each page view also serves as its own key, so destroyItem and
 * isViewFromObject work on the view itself.
 */
package app.main.handlers;

import android.content.Context;
import android.database.DataSetObservable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;

import app.browse.holder.ClickHandler;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.GuideActivity;

public final class GuidePageAdapter extends G0.a_2 {
    /**
     * Supplies the context used for inflation, assets and display lookups, and also the page
     * count.
     */
    public final GuideActivity activity;

    public GuidePageAdapter(GuideActivity activity) {
        this.activity = activity;
        new DataSetObservable();
    }

    /**
     * The page argument is the index a tap on this page leads to, or -1 for the final page; it
     * decides both the quit button and the image size.
     */
    public final FrameLayout createPage(int textRes, String path, int page) {
        GuideActivity act = this.activity;

        FrameLayout layout = (FrameLayout) LayoutInflater.from(act.self2).inflate(R.layout.guide_page, null);
        ImageView img = layout.findViewById(R.id.guide_image);
        TextView topText = layout.findViewById(R.id.guide_top_text);
        TextView quitButton = layout.findViewById(R.id.guide_quit);

        GuideClickListener listener = new GuideClickListener(this, page);
        // page -1 shows the quit button
        if (page == -1) {
            quitButton.setVisibility(View.VISIBLE);
            quitButton.setClickable(true);
            quitButton.setOnClickListener(new ClickHandler(2, this));
        } else {
            quitButton.setVisibility(View.GONE);
        }

        layout.setOnClickListener(listener);
        topText.setText(textRes);

        Bitmap decoded;
        Bitmap bitmap;

        // Any failure opening or decoding the asset leaves bitmap null, so the image view keeps
        // its layout defaults and shows nothing.
        try {
            try (InputStream in = act.self2.getAssets().open(path)) {
                decoded = BitmapFactory.decodeStream(in);
            }
            bitmap = decoded;
        } catch (Exception e) {
            bitmap = null;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            int width;
            Display display = ((WindowManager) act.self2.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int[] appDimensions = new int[2];
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            appDimensions[0] = metrics.widthPixels;
            appDimensions[1] = metrics.heightPixels;
            width = appDimensions[0];
            int height = appDimensions[1];
            // min becomes the shorter screen side in pixels, so the image fits in portrait and
            // landscape alike.
            float min = 0;
            if (width < height) {
                min = (float) width;
            } else {
                min = (float) height;
            }

            // The image is given width = shorter side and height = shorter side / aspect, which
            // keeps the bitmap's proportions. For example, a 1080x2340 screen and
            // an 800x600 bitmap give ratio 1.333, width 1080 and height 810.
            float ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
            float imageHeight = min / ratio;
            float imageWidth = min;

            // the quit page uses a fixed 49dp image
            if (page == -1) {
                // 49dp is converted with the display density, so at density 3.0 both sides become
                // 147 pixels; the int cast drops any fraction.
                imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 49.0F, act.self2.getResources().getDisplayMetrics());
                imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 49.0F, act.self2.getResources().getDisplayMetrics());
            }

            // The existing params object is edited in place while the page is not yet added to a
            // container.
            ViewGroup.LayoutParams params = img.getLayoutParams();
            params.width = (int) imageWidth;
            params.height = (int) imageHeight;

            img.setImageBitmap(bitmap);
        }

        return layout;
    }

    @Override
    public int getCount() {
        return activity.pageCount;
    }

    // Tapping a page turns to the next one; the last page (-1) carries the start button.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With a page count of 4, positions 0 to 2 lead to 1 to 3 and position 3 gets -1. The
        // count must not exceed the four entries of GUIDE_TEXTS.
        int next = position == getCount() - 1 ? -1 : position + 1;
        // Asset names are one-based, so position 0 loads guide_1.png.
        FrameLayout page = createPage(GUIDE_TEXTS[position], "guide_" + (position + 1) + ".png", next);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison holds because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    private static final int[] GUIDE_TEXTS = {R.string.guide_text_1, R.string.guide_text_2, R.string.guide_text_3, R.string.guide_text_4};
}
