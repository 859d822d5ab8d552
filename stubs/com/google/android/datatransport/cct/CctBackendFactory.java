// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
