// Stands in for androidx.emoji2.text.MetadataRepo (ComponentHolder called it sd, the name LifecycleDialog uses otherwise).
package unnamed;

public class MetadataRepo {
    /** The root EmojiNode. */
    public Object f;
}
