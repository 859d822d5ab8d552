// Stand-in for OkHttp (okhttp3), RouteDatabase.
package routing;

import java.util.LinkedHashSet;
import java.util.Set;

/** Routes that failed recently; guarded by this object's lock. */
public final class RouteBlacklist {
    public final Set<Object> failedRoutes = new LinkedHashSet<>();
}
