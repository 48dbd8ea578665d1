// Stands in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (ComponentHolder.segment's listener).
package unnamed;

public interface EmojiCallback {
    boolean handleEmoji(CharSequence text, int start, int end, Link metadata);

    Object getResult();
}
