/*
 * Passes 11 to the CompatApiBase constructor and adds nothing else.
 */
package app.emoji;

import compat.CompatApiBase;

public class EmojiCompatApi11 extends CompatApiBase {
    public EmojiCompatApi11() {
        super(11);
    }
}
