// Stand-in for AndroidX WorkManager (androidx.work): tracks the constraints of some work specs.
package constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import workspec.WorkSpec;

// The specs here carry no constraints, so a tracked spec has all of its constraints met.
public class WorkConstraintsTracker {
    private final ArrayList<WorkSpec> specs = new ArrayList<>();

    public WorkConstraintsTracker(Context context, Executor executor, Object callback) {
    }

    public void replace(List<WorkSpec> workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    public boolean areAllConstraintsMet(String id) {
        for (WorkSpec spec : specs) {
            if (spec.id.equals(id)) return true;
        }
        return false;
    }
}
