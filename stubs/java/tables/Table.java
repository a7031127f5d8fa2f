// Stand-in for FlatBuffers' Table: a table at position in buffer, with its vtable; offset(o) is the
// field's offset in the table, 0 when the field is absent.
package tables;

import java.nio.ByteBuffer;

public class Table {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
