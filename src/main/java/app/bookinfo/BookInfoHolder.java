package app.bookinfo;

import top.fumiama.talvitix.json.BookInfoStructure;

/**
 * The loaded information of the comic on the book screen.
 */
public final class BookInfoHolder {
    public final BookInfoStructure bookInfo;

    public BookInfoHolder(BookInfoStructure bookInfo) {
        this.bookInfo = bookInfo;
    }
}
