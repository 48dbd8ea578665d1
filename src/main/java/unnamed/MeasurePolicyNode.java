/*
 * Slot operation that runs changes recorded against a separate slot table, then moves the anchored
 * group from that table into the current writer. Its arguments are read by position: 0 is the
 * anchor, 1 the table and 2 the fixups. A writer on the table is opened, the changes are executed
 * and flushed through it, and it is closed. Only after that is the group moved, between
 * beginInsert and endInsert.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class MeasurePolicyNode extends SlotOperation {
    public static final MeasurePolicyNode Default = new MeasurePolicyNode(0, 3, 1);

    @Override
    public final void apply(OperationArgs args, NodeApplier applier, SlotWriter pointerIdLongHashMap, RememberTracker rememberTracker, ErrorContext errorContext) {
        SlotTable slotTable = (SlotTable) args.objectAt(1);
        SlotAnchor anchor = (SlotAnchor) args.objectAt(0);
        InsertFixups fixups = (InsertFixups) args.objectAt(2);
        SlotWriter writer = slotTable.openWriter();
        try {
            OsmSectionSpacing context;
            // An error context, when given, is paired with the outer writer; the fence makes both
            // fields visible before the object is used.
            if (errorContext != null) {
                context = new OsmSectionSpacing((byte) 22);
                context.first = errorContext;
                context.second = pointerIdLongHashMap;
                VarHandle.storeStoreFence();
            } else {
                context = null;
            }
            if (!fixups.fixups.isEmpty()) {
                RuntimeChecks.reportError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            fixups.changes.executeAndFlush(applier, writer, rememberTracker, context);
        } catch (Throwable e) {
            writer.close(false);
            throw e;
        }
        writer.close(true);
        pointerIdLongHashMap.beginInsert();
        anchor.getClass();
        pointerIdLongHashMap.moveFrom(slotTable, slotTable.anchorIndex(anchor));
        pointerIdLongHashMap.endInsert();
    }

    public MeasurePolicyNode(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
