// Stand-in for Glide (com.github.bumptech.glide): ResourceDecoderRegistry.Entry.
package app.registry;

/**
 * No decoder, unlike Glide's entry.
 */
public class ClassPairEntry {
    public final Class<?> sourceClass;
    public final Class<?> targetClass;

    public ClassPairEntry(Class<?> sourceClass, Class<?> targetClass) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }
}
