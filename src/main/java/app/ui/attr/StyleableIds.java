/*
 * Holds one public constant array of fourteen integer identifiers; the abstract class declares
 * nothing else.
 */
package app.ui.attr;

public abstract class StyleableIds {

    public static final int[] ATTRS = {16843296, 16843364, 16843840, 2130969647, 2130969648, 2130969649, 2130969650,
            2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657};

}
