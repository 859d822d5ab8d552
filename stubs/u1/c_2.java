// Stand-in for Glide (com.bumptech.glide), Transition.
package u1;

public interface c_2 {
}
