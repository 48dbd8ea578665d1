/*
 * Builds a new iterator on each call, chosen by the fixed kind byte: kind 0 gives a RangeIterator
 * over source read as a CharSequence, kind 1 a StateIterator, and any other kind a MappingIterator
 * over the iterator of source read as a SourceSequence.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class MultiIterable implements ElementSequence {
    public final byte kind;
    /**
     * Must match kind: a CharSequence for kind 0 and a SourceSequence for kinds other than 0 and
     * 1.
     */
    public Object source;
    public ElementTransform holder;

    public MultiIterable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                RangeIterator cs = new RangeIterator();
                cs.owner = this;
                cs.state = -1;
                cs.searchIndex = cs.startIndex = RangeMath.clamp(0, 0, ((CharSequence) source).length());
                // The fence keeps the field stores above from being reordered after the store that
                // publishes the iterator, so a thread that receives it sees them set.
                VarHandle.storeStoreFence();
                return cs;

            case 1:
                StateIterator it = new StateIterator((byte) 0);
                it.owner = this;
                it.state = -2;
                VarHandle.storeStoreFence();
                return it;

            default:
                MappingIterator sss = new MappingIterator();
                sss.owner = this;
                sss.source = ((SourceSequence) source).iterator();
                VarHandle.storeStoreFence();
                return sss;
        }
    }
}
