// Stand-in for a reusable FlatBuffers table cursor.
package tables;

public final class TableCache extends Table {
}
