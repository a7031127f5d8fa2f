/*
 * Gson target for a list of comics inside an API answer.
 */
package top.fumiama.talvitix.json;

import java.util.List;

public final class ComicListStructure extends ReturnBase {
    public Results results;

    public static final class Results {
        public List<ComicStructure> list;
    }
}
