// Stand-in for Glide's UnitTranscoder: a resource is its own result.
package g1;

public final class c_2 {
    public Object transcode(Object resource) {
        return resource;
    }
}
