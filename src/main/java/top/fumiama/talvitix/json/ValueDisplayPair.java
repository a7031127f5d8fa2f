/*
 * A value with its text; the book menu shows a comic's reclass text.
 */
package top.fumiama.talvitix.json;

public final class ValueDisplayPair {
    public int value;
    public String display;
}
