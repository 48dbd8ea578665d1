// Stands in for androidx.emoji2.text.flatbuffer.MetadataItem (a flatbuffers Table).
package unnamed;

import java.nio.ByteBuffer;

public class MetadataTable {
    public ByteBuffer buffer;
    public int position;

    /** The field's offset from position, read from the vtable, or 0 when the field is absent. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
