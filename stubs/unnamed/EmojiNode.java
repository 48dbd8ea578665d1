// Stands in for androidx.emoji2.text.MetadataRepo.Node (a trie node keyed by code point).
package unnamed;

import android.util.SparseArray;

public class EmojiNode {
    public final SparseArray<EmojiNode> children = new SparseArray<>(1);
    public Link data;
}
