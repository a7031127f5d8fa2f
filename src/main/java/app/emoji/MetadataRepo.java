package app.emoji;

import java.util.HashMap;
import java.util.List;

/**
 * The emoji the metadata lists, by their codepoint sequences.
 */
public final class MetadataRepo {
    public final HashMap<List<Integer>, FontTable> tables = new HashMap<>();
    public int maxLength;

    public void put(List<Integer> codepoints, FontTable table) {
        tables.put(codepoints, table);
        maxLength = Math.max(maxLength, codepoints.size());
    }
}
