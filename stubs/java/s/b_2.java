// Stand-in for AndroidX's ArrayMap.
package s;

public final class b_2 extends java.util.HashMap<Object, Object> {
}
