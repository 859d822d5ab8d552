// Stand-in for the WebView support-library boundary interfaces (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

/** getType(): 0 = string, 1 = array buffer. */
public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
