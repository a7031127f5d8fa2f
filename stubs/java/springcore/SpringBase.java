// Stand-in for SpringView's header/footer base: mode is the SpringMode ordinal it works in.
package springcore;

public abstract class SpringBase {
    public int mode;
}
