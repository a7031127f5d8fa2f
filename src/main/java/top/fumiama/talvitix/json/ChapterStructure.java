package top.fumiama.talvitix.json;

import java.util.List;

/**
 * A chapter: its name and uuid, and once fetched, its page URLs (relative to the API address).
 */
public final class ChapterStructure extends ReturnBase {
    public String name;
    public String uuid;
    public List<String> contents;
}
