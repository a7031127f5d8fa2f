// Stand-in for kotlin.Unit under the short name the code calls.
package i2;

public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
