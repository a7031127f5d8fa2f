/*
 * Gson target for a group's chapter list, read by ChapterLoader.
 */
package top.fumiama.talvitix.json;

import java.util.List;

public final class ChapterListStructure extends ReturnBase {
    public Results results;

    public static final class Results {
        public List<ChapterStructure> list;
    }
}
