// Stands in for androidx.emoji2.text.MetadataRepo.
package unnamed;

public class MetadataRepo {
    /** The root EmojiNode. */
    public Object root;
}
