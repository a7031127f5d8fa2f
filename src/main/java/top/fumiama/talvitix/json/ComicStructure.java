/*
 * Gson fills these fields from JSON keys of the same names.
 */
package top.fumiama.talvitix.json;

public final class ComicStructure {
    public String name;
    public String path_word;
    public String cover;
    public String brief;
    public ValueDisplayPair reclass;
}
