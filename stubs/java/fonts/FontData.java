// Stand-in for emoji2's MetadataRepo data: the emoji typeface, the glyphs' chars (two per entry) and
// the metadata's root table.
package fonts;

public final class FontData {
    public final Object typeface;
    public final Object chars;
    public final Object tableView;

    public FontData(Object typeface, Object chars, Object tableView) {
        this.typeface = typeface;
        this.chars = chars;
        this.tableView = tableView;
    }
}
