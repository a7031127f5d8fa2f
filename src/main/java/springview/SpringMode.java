package springview;

/**
 * Four modes, with ordinals 0 to 3 in declaration order: OVERLAP, FOLLOW, DRAG and SCROLL.
 */
public enum SpringMode {
    OVERLAP,
    FOLLOW,
    DRAG,
    SCROLL,
}
