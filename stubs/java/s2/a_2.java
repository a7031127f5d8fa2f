// Stand-in for Kotlin's Function0 with invoke under the short name b.
package s2;

public interface a_2 {
    Object b();
}
