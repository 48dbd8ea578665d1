// Stands in for androidx.emoji2.text.TypefaceEmojiRasterizer (EmojiMetadata).
package unnamed;

public abstract class Link {
    /** Low two bits cache the glyph check (0 unknown, 1 no glyph, 2 has a glyph); bit 4 is kept apart. */
    public int flags;

    public abstract MetadataTable getMetadata();

    /** The item's emojiStyle field (vtable offset 6): emoji presentation by default. */
    public boolean isDefaultEmoji() {
        MetadataTable item = getMetadata();
        int o = item.offset(6);
        return o != 0 && item.buffer.get(item.position + o) != 0;
    }
}
