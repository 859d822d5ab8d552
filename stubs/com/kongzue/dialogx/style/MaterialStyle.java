// Stand-in for DialogX (com.kongzue.dialogx).
package com.kongzue.dialogx.style;

public class MaterialStyle {
    public static MaterialStyle style() {
        return new MaterialStyle();
    }
}
