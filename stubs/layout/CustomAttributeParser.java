// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout): ConstraintAttribute.parse.
package layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public final class CustomAttributeParser {
    // Puts attributeName (or methodName) and the tag's value attribute into the map.
    public static void parse(Context context, XmlPullParser parser, HashMap<String, String> attributes) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        String name = null;
        String value = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            if ("attributeName".equals(attr) || "methodName".equals(attr)) name = attrs.getAttributeValue(i);
            else value = attrs.getAttributeValue(i);
        }
        if (name != null) attributes.put(name, value);
    }
}
