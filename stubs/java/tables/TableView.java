// Stand-in for a FlatBuffers root table: the table that the buffer's first offset points at.
package tables;

import java.nio.ByteBuffer;

public final class TableView extends Table {
    public TableView(ByteBuffer buffer) {
        this.buffer = buffer;
        position = buffer.getInt(0);
        vtableStart = position - buffer.getInt(position);
        vtableSize = buffer.getShort(vtableStart);
    }
}
