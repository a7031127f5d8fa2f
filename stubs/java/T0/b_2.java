// Stand-in for Glide's GifFrame: its size and its delay i in milliseconds.
package T0;

public final class b_2 {
    public final int i;
    public final int width;
    public final int height;

    public b_2(int delay, int width, int height) {
        this.i = delay;
        this.width = width;
        this.height = height;
    }
}
