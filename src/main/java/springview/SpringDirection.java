/*
 * Four directions, both, top, bottom and none, with ordinals 0 to 3 in declaration order.
 */
package springview;

public enum SpringDirection {
    BOTH,
    TOP,
    BOTTOM,
    NONE,
}
