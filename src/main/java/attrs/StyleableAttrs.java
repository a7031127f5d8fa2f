/*
 * Groups five constant integer arrays under an abstract class that declares nothing else, so they
 * are only ever read statically.
 */
package attrs;

public abstract class StyleableAttrs {
    /**
     * Values are ascending in every array here, and adding or removing an entry shifts the
     * position of all later ones.
     */
    public static final int[] ATTRS_PRIMARY = new int[]{
            16842960,
            2130968968,
            2130969032,
            2130969045,
            2130969248,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969631
    };

    public static final int[] ATTRS_SECONDARY = new int[]{
            16842755,
            16843245,
            2130968641,
            2130969535
    };

    public static final int[] ATTRS_TERTIARY = new int[]{
            16844014,
            2130968578,
            2130969456,
            2130969974
    };

    public static final int[] ATTRS_QUATERNARY = new int[]{
            2130969726
    };

    /**
     * Its second value repeats the first value of ATTRS_PRIMARY, but each array is indexed on its
     * own.
     */
    public static final int[] ATTRS_QUINARY = new int[]{
            16842753,
            16842960,
            2130969637
    };
}
