/*
 * Indexes every metadata entry by its codepoint sequence in a MetadataRepo when it is built, then
 * scans texts for those sequences. The constructor fills the repo it is given, and process reads
 * that repo's tables and maxLength, so the processor has to be built before any text is processed.
 */
package app.emoji;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import compat.CompatApiBase;
import fonts.FontData;
import tables.Table;

/**
 * Puts an EmojiSpan over each emoji of a text that the metadata lists.
 */
public final class EmojiProcessor {
    public final FontData data;
    public final CompatApiBase compatApi;
    public final MetadataRepo repo;
    public final Set signatures;

    public EmojiProcessor(FontData data, CompatApiBase compatApi, MetadataRepo repo, Set signatures) {
        this.data = data;
        this.compatApi = compatApi;
        this.repo = repo;
        this.signatures = signatures;
        // Each entry's codepoints become a List key. ArrayList compares by content, so the fresh
        // lists made in process still find these keys, and a sequence listed twice keeps the later
        // entry.
        for (int i = 0; i < EmojiCompat.entryCount((Table) data.tableView); i++) {
            FontTable table = new FontTable(data, i);
            List<Integer> codepoints = new ArrayList<>();
            for (int c = 0; c < table.getCodepointCount(); c++) {
                codepoints.add(table.getCodepoint(c));
            }
            repo.put(codepoints, table);
        }
    }

    /**
     * The text with its listed emoji spanned, the longest sequence first; a PrecomputedText is left
     * as it is.
     */
    public CharSequence process(CharSequence text) {
        if (text instanceof Spannable && compatApi.isPrecomputedText((Spannable) text)) {
            return text;
        }
        // A Spannable input gets its spans set in place; any other text is first copied into a
        // SpannableString.
        Spannable out = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        int i = 0;
        while (i < text.length()) {
            int end = -1;
            FontTable match = null;
            List<Integer> sequence = new ArrayList<>();
            // At most maxLength codepoints are tried from i, and the last hit is kept: with [A]
            // and [A,B] listed and the text A,B, the span covers both codepoints; with only [A,B]
            // listed and the text A,C, nothing matches and i moves past A.
            for (int j = i; j < text.length() && sequence.size() < repo.maxLength; j += Character.charCount(sequence.get(sequence.size() - 1))) {
                sequence.add(Character.codePointAt(text, j));
                FontTable table = repo.tables.get(sequence);
                if (table != null) {
                    match = table;
                    end = j + Character.charCount(sequence.get(sequence.size() - 1));
                }
            }
            if (match != null) {
                out.setSpan(new EmojiSpan(match), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = end;
            } else {
                i += Character.charCount(Character.codePointAt(text, i));
            }
        }
        return out;
    }
}
