/*
 * Finds one glyph's entry inside a FontData's binary table view and reads fields from it. getTable
 * resolves the entry index into a per-thread TableCache, and getCodepoint, getCodepointCount,
 * toString and EmojiSpan all read fields through that cache. Every call on a thread refills the
 * same cache object, so a caller must finish reading one getTable result before calling it again.
 */
package app.emoji;

import java.nio.ByteBuffer;

import tables.Table;
import tables.TableCache;
import tables.TableView;
import fonts.FontData;

public final class FontTable {
    /**
     * Holds one TableCache per thread, so lookups on different threads never overwrite each
     * other's positions.
     */
    public static final ThreadLocal localBuffer = new ThreadLocal();
    public volatile int cachedOffset = 0;
    public final FontData buffer;
    /**
     * Position of this glyph in the font's entry list; it also selects the glyph's chars in
     * EmojiSpan.draw.
     */
    public final int index;

    public FontTable(FontData buffer, int index) {
        this.buffer = buffer;
        this.index = index;
    }

    /**
     * Field 16 is a list of 4-byte codepoints: the int at the field gives the list's relative
     * start, the first int of the list is the count, and element i sits 4 + 4*i bytes after that
     * start, so element 2 is 12 bytes in.
     */
    public final int getCodepoint(int codepointIndex) {
        Table table = this.getTable();
        int offset = table.offset(16);
        int codepoint;
        if(offset != 0) {
            ByteBuffer data = table.buffer;
            offset += table.position;
            codepoint = data.getInt(data.getInt(offset) + offset + 4 + codepointIndex * 4);
        } else {
            codepoint = 0;
        }

        return codepoint;
    }

    /**
     * Reads the count word at the start of the same list, and gives 0 when the field is absent.
     */
    public final int getCodepointCount() {
        Table table = this.getTable();
        int offset = table.offset(16);
        if(offset != 0) {
            offset += table.position;
            offset = table.buffer.getInt(table.buffer.getInt(offset) + offset);
        } else {
            offset = 0;
        }

        return offset;
    }

    /**
     * Field 6 of the view is a list of relative pointers: entry i's slot is at the list start + 4
     * + 4*index, and the table begins at that slot plus the int stored in it.
     */
    public final TableCache getTable() {
        TableCache cache = (TableCache)localBuffer.get();
        if(cache == null) {
            cache = new TableCache();
            localBuffer.set(cache);
        }

        Table view = (TableView)this.buffer.tableView;
        int offset = view.offset(6);
        // When the list field is absent, the cache is returned as its last use on this thread left
        // it.
        if(offset != 0) {
            offset += view.position;
            int entry = view.buffer.getInt(offset) + offset + 4 + this.index * 4;
            offset = view.buffer.getInt(entry) + entry;
            ByteBuffer data = view.buffer;
            cache.buffer = data;
            short vtableSize;
            if(data != null) {
                cache.position = offset;
                // The int at the table's start is subtracted to reach its field directory, whose
                // first short is the directory size.
                offset -= data.getInt(offset);
                cache.vtableStart = offset;
                vtableSize = cache.buffer.getShort(offset);
            } else {
                cache.position = 0;
                cache.vtableStart = 0;
                vtableSize = 0;
            }

            cache.vtableSize = vtableSize;
        }

        return cache;
    }

    /**
     * Shows the entry's field 4 in hex (0 when the field is absent), then each codepoint in hex
     * followed by a space.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        Table table = this.getTable();
        int offset = table.offset(4);
        String id;
        if(offset != 0) {
            id = Integer.toHexString(table.buffer.getInt(offset + table.position));
        } else {
            id = Integer.toHexString(0);
        }

        builder.append(id);
        builder.append(", codepoints:");
        int count = this.getCodepointCount();

        for(offset = 0; offset < count; ++offset) {
            builder.append(Integer.toHexString(this.getCodepoint(offset)));
            builder.append(" ");
        }

        return builder.toString();
    }
}
