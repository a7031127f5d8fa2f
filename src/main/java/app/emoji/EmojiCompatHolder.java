package app.emoji;

import fonts.FontData;

/**
 * What the emoji loading fills in: the compat it belongs to, the loaded data and the processor.
 */
public final class EmojiCompatHolder {
    public final Object compat;
    public FontData fontData;
    public EmojiProcessor processor;

    public EmojiCompatHolder(Object compat) {
        this.compat = compat;
    }
}
