// Stand-in for AndroidX AppCompat (androidx.appcompat).
package compat;

public class HandlerFactory {
}
