// Stand-in for Glide's LoadPath: the decode paths tried in order for a data class.
package W0;

import java.util.List;

public final class D_2 {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List<n_2> paths;

    public D_2(Class dataClass, Class resourceClass, Class transcodeClass, List<n_2> paths, Object pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.paths = paths;
    }
}
