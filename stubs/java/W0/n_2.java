// Stand-in for Glide's DecodePath: the decoders from a data class to a resource class, and its transcoder.
package W0;

import java.util.List;

public final class n_2 {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final g1.c_2 transcoder;

    public n_2(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, g1.c_2 transcoder, Object pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
    }
}
