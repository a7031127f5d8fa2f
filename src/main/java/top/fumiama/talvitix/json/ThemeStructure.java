package top.fumiama.talvitix.json;

/**
 * A group of a comic's chapters.
 */
public final class ThemeStructure {
    public String name;
    public String path_word;
}
