/*
 * Gson target for a comic's information answer: the comic and its chapter groups.
 */
package top.fumiama.talvitix.json;

import java.util.List;

public final class BookInfoStructure extends ReturnBase {
    public Results results;

    public static final class Results {
        public ComicStructure comic;
        public List<ThemeStructure> groups;
    }
}
