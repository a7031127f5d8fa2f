/*
 * Mutable state record whose refreshing flag is a boxed Boolean that starts null, so unboxing it
 * without a null check throws.
 */
package springview;

public final class SpringState {
    public int position;
    public int previousPosition;
    public Boolean refreshing;
    public boolean loading;
    public boolean enabled;
    public boolean animating;
    public boolean finished;
}
