// Stand-in for Glide's ResourceDecoder: a(source, options) says whether it decodes the source, b
// decodes it.
package U0;

import java.io.IOException;

public interface n_2 {
    boolean a(Object source, load.Options options) throws IOException;

    W0.F_2 b(Object source, int width, int height, load.Options options) throws IOException;
}
