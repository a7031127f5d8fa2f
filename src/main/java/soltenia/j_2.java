package soltenia;

/**
 * Marks a lazy value that has not been computed yet.
 */
public final class j_2 {
    public static final j_2 a = new j_2();
}
