// Stand-in for a short-named base class that keeps a kind number given by its subclass.
package L;

public abstract class l_2 {
    public final int baseKind;

    public l_2(int baseKind) {
        this.baseKind = baseKind;
    }
}
