// Stand-in for Glide's GifHeader: the logical screen size, the frame count c and the frames e.
package T0;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public int width;
    public int height;
    public int c;
    public final List<b_2> e = new ArrayList<>();
}
