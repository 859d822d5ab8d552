// Stand-in for AndroidX Core (androidx.core.content.res): ColorStateListInflaterCompat.
package app.resutil;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class ColorStateListInflater {
    // color, alpha in attribute id order.
    private static final int[] ITEM = {android.R.attr.color, android.R.attr.alpha};

    // Inflates the <selector> the parser stands on: each <item> gives a color for its states.
    public static ColorStateList inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        int innerDepth = parser.getDepth() + 1;
        ArrayList<int[]> states = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int type;
        int depth;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) continue;
            // Only android:alpha is read here; AndroidX Core also reads an app-namespace alpha,
            // which in this stub falls into the state set.
            TypedArray a = AttributeReader.obtain(res, theme, attrs, ITEM);
            int color = a.getColor(0, Color.MAGENTA);
            float alpha = a.getFloat(1, 1f);
            a.recycle();
            int[] set = new int[attrs.getAttributeCount()];
            int n = 0;
            for (int i = 0; i < set.length; i++) {
                int id = attrs.getAttributeNameResource(i);
                if (id != android.R.attr.color && id != android.R.attr.alpha) set[n++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
            }
            states.add(Arrays.copyOf(set, n));
            colors.add((color & 0xFFFFFF) | (Math.round(Color.alpha(color) * alpha) << 24));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) colorArray[i] = colors.get(i);
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
