// Stand-in for Material's relative padding and AndroidX's Insets: four sizes (a, b, c, d).
package I1;

public final class C_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public C_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
