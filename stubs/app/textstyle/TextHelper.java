// Stand-in for AndroidX AppCompat (androidx.appcompat).
package app.textstyle;

public class TextHelper {
}
