// Stand-in for a merged one-argument function interface (R8): turns one object into another.
package transform;

public interface Transformer {
    Object apply(Object obj);
}
