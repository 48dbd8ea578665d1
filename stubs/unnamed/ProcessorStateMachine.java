// Stands in for androidx.emoji2.text.EmojiProcessor.ProcessorSm.
package unnamed;

public final class ProcessorStateMachine {
    /** 1 = idle, 2 = matching. */
    public int state;
    public EmojiNode root;
    public EmojiNode current;
    public int depth;
    public EmojiNode flushNode;
    public int lastCodePoint;

    public void reset() {
        state = 1;
        current = root;
        depth = 0;
    }

    /** A single matched code point shows as emoji when its data says so or U+FE0F asked for emoji style. */
    public boolean isEmojiPresentation() {
        return current.data.isDefaultEmoji() || lastCodePoint == 0xFE0F;
    }
}
