// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout): the solver's SolverVariable.
package app.constraint;

public class WeightedVariable {
    public final float[] weights = new float[9];
    public String name;

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
