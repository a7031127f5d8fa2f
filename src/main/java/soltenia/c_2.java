package soltenia;

/**
 * A value computed on first use.
 */
public interface c_2 {
    Object getValue();
}
