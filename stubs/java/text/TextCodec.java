// Stand-in for Kotlin's string helpers (decodeToString, startsWith, substringBefore/After, lines).
package text;

import kotlin.text.StringsKt;

public final class TextCodec {
    public static String decode(byte[] data) {
        return StringsKt.decodeToString(data);
    }

    public static String decodeToString(byte[] data) {
        return decode(data);
    }

    // Joins the text's lines (any line break) with the separator.
    public static String formatLines(String text, char separator) {
        return String.join(String.valueOf(separator), StringsKt.lines(text));
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
