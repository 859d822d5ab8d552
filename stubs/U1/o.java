// Stand-in for Google Play services (com.google.android.gms.common): ClientSettings, merged with the consent SDK's clock provider.
package U1;

import C2.b_2;

public class o {
    // The clock provider's value.
    public b_2 j() {
        return new b_2();
    }
}
