/*
 * Tracks which pointer ids hit one modifier node, converts their changes into the local space of
 * its pointer-input handlers, and delivers them through three passes, recursing into child nodes.
 * hitTest finds the handlers' coordinator and stores each tracked pointer's converted change in
 * hitResult. It builds hitPath from those changes and retypes the path by whether the first active
 * pointer lies within the measured bounds. dispatchMainPass then sends hitPath in the Initial and
 * Main passes, and dispatchFinalPass sends it in the Final pass. After the Final pass,
 * finishEventPass updates the hit flags and prunes released ids, and hitResult and converter are
 * cleared. The dispatch methods need the hitPath and converter left by hitTest, so each event must
 * run hitTest first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerHitNode extends NodeParent {
    /**
     * Head of the chain searched for handlers; its attached flag gates conversion and dispatch.
     */
    public ChainNode modifierNode;
    /**
     * Pointer ids this node tracks; only their changes are converted, and ids are dropped when
     * absent from an event's changes or released outside the node.
     */
    public LongList pointerIds;
    /**
     * Converted change per pointer id from the latest hitTest, emptied at the end of
     * dispatchFinalPass.
     */
    public LongSparseMap hitResult;
    /**
     * Coordinator of the last handler found by the chain walk; dispatchFinalPass resets it to
     * null, and both dispatch methods fail fast if it is null.
     */
    public NodeCoordinator converter;
    public PointerEventData hitPath;
    /**
     * In-bounds result of the previous event, copied from isHitting by finishEventPass and
     * compared with the new result in hitTest.
     */
    public boolean wasHit;
    /**
     * In-bounds result for the current event; once set, it stays true while the pointer stays in
     * bounds, until finishEventPass clears it.
     */
    public boolean isHitting;
    /**
     * Whether the previous path ended with type 5, which stops a type 4 path from being turned
     * into type 3.
     */
    public boolean wasFinal;

    @Override
    public final boolean hitTest(LongSparseMap pointerInputChanges, Coordinates point, PointerInputEvent pointerEvent, boolean isInBounds) {
        LongList pointerIds = this.pointerIds;
        LongSparseMap hitResult = this.hitResult;
        // The base result is kept and used only at the end, where a false value lets an unchanged
        // type 3 path be reported with false.
        boolean dp = super.hitTest(pointerInputChanges, point, pointerEvent, isInBounds);
        ChainNode modifierNode = this.modifierNode;
        // A detached modifier node converts nothing and reports true.
        if (modifierNode.attached) {
            // Walks the node and its pointer-input delegates to find the coordinator.
            ObjectVector stack = null;
            while (modifierNode != null) {
                if (modifierNode instanceof PointerInputHandler) {
                    this.converter = Lists.requireCoordinator((PointerInputHandler) modifierNode, 16);
                } else if ((modifierNode.kindSet & 16) != 0 && modifierNode instanceof DelegatingChainNode) {
                    ChainNode delegate = ((DelegatingChainNode) modifierNode).delegate;
                    int count = 0;
                    for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 16) != 0) {
                            if (++count == 1) {
                                modifierNode = delegate;
                            } else {
                                if (stack == null) stack = new ObjectVector(new ChainNode[16]);
                                if (modifierNode != null) {
                                    stack.add(modifierNode);
                                    modifierNode = null;
                                }
                                stack.add(delegate);
                            }
                        }
                    }
                    if (count == 1) {
                        continue;
                    }
                }
                // Reached after a handler, a non-matching node or a multi-match expansion; moves
                // on to the next stacked node.
                modifierNode = Lists.popOrNull(stack);
            }
            // When the walk leaves converter null, nothing is converted and true is returned.
            if (this.converter != null) {
                int nc = pointerInputChanges.size();
                for (int i = 0; i < nc; i++) {
                    long id = pointerInputChanges.keyAt(i);
                    PointerChange pif = (PointerChange) pointerInputChanges.valueAt(i);
                    // Changes for ids this node does not track are ignored.
                    if (pointerIds.contains(id)) {
                        long po = pif.previousPosition;
                        // Only changes whose packed positions are not NaN are converted.
                        if (((((po & 9223372034707292159L) + 36028792732385279L) & 0x8000000080000000L) == 0) && ((((pif.position & 9223372034707292159L) + 36028792732385279L) & 0x8000000080000000L) == 0)) {
                            int size = pif.historical().size();
                            ArrayList arrayList = new ArrayList(size);
                            List hc = pif.historical();
                            int size2 = hc.size();
                            // Historical samples are filtered one by one: a sample with an invalid
                            // position is dropped, while the rest of the change is still
                            // converted.
                            for (int j = 0; j < size2; j++) {
                                HistoricalChange hc2 = (HistoricalChange) hc.get(j);
                                long pos = hc2.position;
                                if (((((pos & 9223372034707292159L) + 36028792732385279L) & 0x8000000080000000L) == 0) == false) continue;

                                long hc3 = hc2.uptime;
                                NodeCoordinator converter = this.converter;
                                converter.getClass();
                                // Only the sample's position is converted; its uptime, pressure,
                                // original position and scroll delta are copied as they are.
                                long hc4 = converter.localPositionOf(point, pos);

                                float hc5 = hc2.pressure;
                                long hc6 = hc2.originalPosition;
                                long hc7 = hc2.scrollDelta;
                                arrayList.add(new HistoricalChange(hc3, hc4, hc5, hc6, hc7));
                            }

                            NodeCoordinator converter = this.converter;
                            converter.getClass();
                            // Current and previous positions go through the same coordinator;
                            // every other field of the change is copied unchanged into the local
                            // copy.
                            long localPrevious = converter.localPositionOf(point, po);
                            NodeCoordinator converter2 = this.converter;
                            converter2.getClass();
                            long localPosition = converter2.localPositionOf(point, pif.position);
                            long changeId = pif.id;
                            long uptime = pif.uptime;
                            boolean pressed = pif.pressed;
                            long previousUptime = pif.previousUptime;
                            boolean previousPressed = pif.previousPressed;
                            int type = pif.type;
                            long scrollDelta = pif.scrollDelta;
                            float pressure = pif.pressure;
                            float weight = pif.weight;
                            long originalPosition = pif.originalPosition;
                            long panDelta = pif.panDelta;
                            PointerChange localChange = new PointerChange(changeId, uptime, localPosition, pressed, pressure, previousUptime, localPrevious, previousPressed, type, arrayList, scrollDelta, weight, originalPosition, panDelta);
                            // origin points at the untransformed change: if a parent converted raw
                            // change R into P, converting P again here still gives origin R rather
                            // than P.
                            PointerChange origin = pif.origin;
                            if (origin == null) origin = pif;
                            localChange.origin = origin;
                            PointerChange existingOrigin = pif.origin;
                            pif = existingOrigin == null ? pif : existingOrigin;
                            localChange.origin = pif;
                            hitResult.put(id, localChange);
                        }
                    }
                }
                // If no tracked pointer produced a change, the node drops all its ids and children
                // and reports true.
                if (hitResult.size() == 0) {
                    pointerIds.size = 0;
                    children.clear();
                    return true;
                }

                // Drops ids that have no change left, compacting the change map first.
                for (int i = pointerIds.size - 1; -1 < i; i--) {
                    long pointerId = ((long[]) pointerIds.content)[i];
                    // The map is compacted in place first because binarySearch reads its raw keys
                    // and count. Example: keys 1, 2, 3 with the value of 2 deleted become keys 1,
                    // 3 with count 2.
                    if (pointerInputChanges.garbage) {
                        int count = pointerInputChanges.count;
                        long[] keys = pointerInputChanges.keys;
                        Object[] objects = pointerInputChanges.values;
                        int r = 0;
                        for (int read = 0; read < count; read++) {
                            Object ho = objects[read];
                            if (ho != SparseMarkers.DELETED) {
                                if (read != r) {
                                    keys[r] = keys[read];
                                    objects[r] = ho;
                                    objects[read] = null;
                                }
                                r++;
                            }
                        }
                        pointerInputChanges.garbage = false;
                        pointerInputChanges.count = r;
                    }
                    int p = ArraySearch.binarySearch(pointerInputChanges.keys, pointerInputChanges.count, pointerId);
                    // A tracked id absent from the changes is removed by shifting later ids left.
                    // The loop runs from the end, so the shift never moves an id not yet visited.
                    // Example: ids 4, 7, 9 losing 7 become 4, 9 with size 2.
                    if (p < 0) {
                        int l = pointerIds.size;
                        if (i < l) {
                            for (int j = i; j < l - 1; j++) {
                                ((long[]) pointerIds.content)[j] = ((long[]) pointerIds.content)[j + 1];
                            }
                            pointerIds.size--;
                        }
                    }
                }
                // The path lists the converted changes in the map's index order.
                int y = hitResult.size();
                ArrayList arrayList2 = new ArrayList(y);
                int tObjectLongHashMap = hitResult.size();
                for (int i = 0; i < tObjectLongHashMap; i++) {
                    arrayList2.add(hitResult.valueAt(i));
                }

                PointerEventData hitPathTracker = new PointerEventData(arrayList2, pointerEvent);
                int size = arrayList2.size();
                Object candidate = null;
                // The first change whose pointer is active in the event decides the bounds test;
                // with none, the type is left as it is.
                for (int i = 0; i < size; i++) {
                    Object change = arrayList2.get(i);
                    if (pointerEvent.isActive(((PointerChange) change).id)) {
                        candidate = change;
                        break;
                    }
                }

                PointerChange firstChange = (PointerChange) candidate;
                if (firstChange != null) {
                    boolean pressed = firstChange.pressed;
                    // Out of bounds clears isHitting. In bounds keeps an earlier hit, and only a
                    // pressed or just-released pointer that was not hitting is checked against the
                    // measured size.
                    boolean r = isInBounds;
                    if (!r) {
                        this.isHitting = false;
                        r = false;
                    } else {
                        r = this.isHitting;
                        if (!r && (pressed || firstChange.previousPressed)) {
                            // Hitting while the position lies within the measured size.
                            MeasuredElement measured = this.converter;
                            measured.getClass();
                            long measuredSize = measured.measuredSize;
                            long position = firstChange.position;
                            float pointerX = Float.intBitsToFloat((int) (position >> 32));
                            float pointerY = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
                            // Width is the high half and height the low half of measuredSize.
                            // Example: size 100 by 50 and position (30, 60) fail because 60
                            // exceeds 50, so r is false.
                            r = !(pointerY > ((int) (measuredSize & 0xFFFFFFFFL)) | (pointerY < 0.0f) | (pointerX > ((int) (measuredSize >> 32))) | (pointerX < 0.0f));
                            this.isHitting = r;
                        }
                    }

                    boolean wasHit = this.wasHit;
                    int r3 = 5;
                    int type = hitPathTracker.type;
                    // When r differs from wasHit on a type 3, 4 or 5 path, the type becomes 4 if r
                    // is true and 5 if false. Otherwise a type 4 path becomes 3 after a hit,
                    // unless the last path was type 5. A type 5 path becomes 3 while r is true and
                    // the pointer is pressed. Example: wasHit false, r true and type 3 give type
                    // 4.
                    if (r != wasHit && (type == 3 || type == 4 || type == 5)) {
                        int n = r ? 4 : r3;
                        hitPathTracker.type = n;
                    } else {
                        int currentType = hitPathTracker.type;
                        if (currentType == 4 && wasHit && !this.wasFinal) {
                            hitPathTracker.type = 3;
                        } else if (currentType == 5 && r && pressed) {
                            hitPathTracker.type = 3;
                        }
                    }
                }

                // A type 3 path whose change count and positions all equal the previous path's is
                // stored but reported with false, unless the base call returned true; this is the
                // only false result of this method.
                if (!dp && hitPathTracker.type == 3) {
                    PointerEventData previousPath = this.hitPath;
                    if (previousPath != null) {
                        List list = previousPath.changes;
                        if (list.size() == hitPathTracker.changes.size()) {
                            boolean samePositions = true;
                            for (int i = 0, size3 = hitPathTracker.changes.size(); i < size3; i++) {
                                PointerChange previous = (PointerChange) list.get(i);
                                PointerChange current = (PointerChange) hitPathTracker.changes.get(i);
                                if (!PackedOffsets.areEqual(previous.position, current.position)) {
                                    samePositions = false;
                                    break;
                                }
                            }
                            if (samePositions) {
                                this.hitPath = hitPathTracker;
                                return false;
                            }
                        }
                    }
                }

                // Any other converted path replaces hitPath and reports true.
                this.hitPath = hitPathTracker;
                return true;
            }
        }
        return true;
    }

    @Override
    public final void finishEventPass(PointerInputEvent pointerEvent) {
        super.finishEventPass(pointerEvent);
        PointerEventData pt = this.hitPath;
        if (pt == null) return;
        this.wasHit = this.isHitting;
        List li = pt.changes;
        int size = li.size();
        for (int i = 0; i < size; i++) {
            PointerChange pi = (PointerChange) li.get(i);
            boolean op = pi.pressed;
            long id = pi.id;
            boolean r = pointerEvent.isActive(id);
            boolean r2 = this.isHitting;
            // True when the pointer is released and either inactive or not hitting. Example: a
            // released pointer that is still active and hitting keeps its id until a later event.
            if (!op && !r || !op && !r2) {
                this.pointerIds.remove(id);
            }
        }
        this.isHitting = false;
        this.wasFinal = pt.type == 5;
    }

    /**
     * Cancels depth-first: every child subtree first, then each handler of this node, found by the
     * same delegate walk as in hitTest.
     */
    public final void cancelChildren() {
        ObjectVector path = this.children;
        Object[] fields = path.content;
        int count = path.size;
        for (int i = 0; i < count; i++) {
            PointerHitNode child = (PointerHitNode) fields[i];
            child.cancelChildren();
        }
        ChainNode current = this.modifierNode;
        ObjectVector someList = null;
        while (current != null) {
            if (current instanceof PointerInputHandler) {
                ((PointerInputHandler) current).onCancel();
            } else if ((current.kindSet & 16) != 0 && current instanceof DelegatingChainNode) {
                ChainNode pnnCurr = ((DelegatingChainNode) current).delegate;
                int count2 = 0;
                for (; pnnCurr != null; pnnCurr = pnnCurr.child) {
                    if ((pnnCurr.kindSet & 16) != 0) {
                        if (++count2 == 1) {
                            current = pnnCurr;
                        } else {
                            if (someList == null) {
                                someList = new ObjectVector(new ChainNode[16]);
                            }
                            if (current != null) {
                                someList.add(current);
                                current = null;
                            }
                            someList.add(pnnCurr);
                        }
                    }
                }
                if (count2 == 1) {
                    continue;
                }
            }
            current = Lists.popOrNull(someList);
        }
    }

    /**
     * Sends hitPath to this node's handlers in the Final pass and then to the children. This
     * happens only when there are converted changes and the modifier node, its coordinator and
     * that coordinator's layout node are all attached. The result reflects only this node, not its
     * children, and per-event state is reset afterwards in every case.
     */
    public final boolean dispatchFinalPass(PointerInputEvent pointerEvent) {
        boolean dispatchedToAny = false;
        ChainNode omega = this.modifierNode;
        LongSparseMap hitResult2 = this.hitResult;
        if (hitResult2.size() != 0 && omega.attached) {
            NodeCoordinator converter = omega.coordinator;
            LayoutTreeNode nodeCoordinator;
            boolean b = !(converter != null && (nodeCoordinator = converter.layoutTreeNode) != null) ? false : nodeCoordinator.isAttached();
            if (b) {
                PointerEventData pt2 = this.hitPath;
                pt2.getClass();
                MeasuredElement converter2 = this.converter;
                converter2.getClass();
                long localSize = converter2.measuredSize;
                ChainNode delta = omega;
                ObjectVector someList = null;
                while (delta != null) {
                    if (delta instanceof PointerInputHandler) {
                        ((PointerInputHandler) delta).onPointerEvent(pt2, EventPass.Final, localSize);
                    } else if ((delta.kindSet & 16) != 0 && delta instanceof DelegatingChainNode) {
                        ChainNode pnnCurr = ((DelegatingChainNode) delta).delegate;
                        int count = 0;
                        for (; pnnCurr != null; pnnCurr = pnnCurr.child) {
                            if ((pnnCurr.kindSet & 16) != 0) {
                                if (++count == 1) {
                                    delta = pnnCurr;
                                } else {
                                    if (someList == null) {
                                        someList = new ObjectVector(new ChainNode[16]);
                                    }
                                    if (delta != null) {
                                        someList.add(delta);
                                        delta = null;
                                    }
                                    someList.add(pnnCurr);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    delta = Lists.popOrNull(someList);
                }
                // The attached flag is read again after the handlers run, so children are skipped
                // if it changed.
                if (omega.attached) {
                    ObjectVector path = this.children;
                    Object[] fields = path.content;
                    int count = path.size;
                    for (int i = 0; i < count; i++) {
                        PointerHitNode call = (PointerHitNode) fields[i];
                        call.dispatchFinalPass(pointerEvent);
                    }
                }
                dispatchedToAny = true;
            }
        }
        // Runs even when nothing was dispatched, so hit flags and pruning are updated for every
        // event.
        finishEventPass(pointerEvent);
        // hitResult is emptied by nulling its values and zeroing count; the keys stay in the array
        // but lie beyond count.
        int count = hitResult2.count;
        Object[] fields = hitResult2.values;
        for (int i = 0; i < count; i++) {
            fields[i] = null;
        }
        hitResult2.count = 0;
        hitResult2.garbage = false;
        this.converter = null;
        return dispatchedToAny;
    }

    /**
     * Sends the Initial pass to this node, then the whole main pass to each child, then the Main
     * pass to this node, so Initial runs parent first and Main child first. Example: parent P with
     * child C yields P Initial, C Initial, C Main, P Main. Returns true once this node's handlers
     * got the Initial pass.
     */
    public final boolean dispatchMainPass(PointerInputEvent pointerEvent, boolean isInBounds) {
        ChainNode omega = this.modifierNode;
        // No converted changes means nothing to send, so the result is false.
        if (this.hitResult.size() == 0) {
            return false;
        } else if (omega.attached) {
            NodeCoordinator converter = omega.coordinator;
            LayoutTreeNode nodeCoordinator;
            // Requires the coordinator and its layout node to exist and be attached.
            boolean v = !(converter != null && (nodeCoordinator = converter.layoutTreeNode) != null) ? false : nodeCoordinator.isAttached();
            if (v) {
                PointerEventData pt2 = this.hitPath;
                pt2.getClass();
                MeasuredElement measured = this.converter;
                measured.getClass();
                long localSize = measured.measuredSize;
                ChainNode delta = omega;
                ObjectVector someList = null;
                while (delta != null) {
                    if (delta instanceof PointerInputHandler) {
                        ((PointerInputHandler) delta).onPointerEvent(pt2, EventPass.Initial, localSize);
                    } else if ((delta.kindSet & 16) != 0 && delta instanceof DelegatingChainNode) {
                        ChainNode pnnCurr = ((DelegatingChainNode) delta).delegate;
                        int count = 0;
                        for (; pnnCurr != null; pnnCurr = pnnCurr.child) {
                            if ((pnnCurr.kindSet & 16) != 0) {
                                if (++count == 1) {
                                    delta = pnnCurr;
                                } else {
                                    if (someList == null) {
                                        someList = new ObjectVector(new ChainNode[16]);
                                    }
                                    if (delta != null) {
                                        someList.add(delta);
                                        delta = null;
                                    }
                                    someList.add(pnnCurr);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    delta = Lists.popOrNull(someList);
                }
                if (omega.attached) {
                    ObjectVector path = this.children;
                    Object[] fields = path.content;
                    int count = path.size;
                    for (int i = 0; i < count; i++) {
                        PointerHitNode call = (PointerHitNode) fields[i];
                        NodeCoordinator converter2 = this.converter;
                        converter2.getClass();
                        call.dispatchMainPass(pointerEvent, isInBounds);
                    }
                }
                // The attached flag is read again before the Main pass, so a node detached while
                // the children dispatched gets no Main pass.
                if (omega.attached) {
                    ChainNode mainDelta = omega;
                    ObjectVector mainList = null;
                    while (mainDelta != null) {
                        if (mainDelta instanceof PointerInputHandler) {
                            ((PointerInputHandler) mainDelta).onPointerEvent(pt2, EventPass.Main, localSize);
                        } else if ((mainDelta.kindSet & 16) != 0 && mainDelta instanceof DelegatingChainNode) {
                            ChainNode pnnCurr = ((DelegatingChainNode) mainDelta).delegate;
                            int count = 0;
                            for (; pnnCurr != null; pnnCurr = pnnCurr.child) {
                                if ((pnnCurr.kindSet & 16) != 0) {
                                    if (++count == 1) {
                                        mainDelta = pnnCurr;
                                    } else {
                                        if (mainList == null) {
                                            mainList = new ObjectVector(new ChainNode[16]);
                                        }
                                        if (mainDelta != null) {
                                            mainList.add(mainDelta);
                                            mainDelta = null;
                                        }
                                        mainList.add(pnnCurr);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        mainDelta = Lists.popOrNull(mainList);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stops tracking the id here when this node is not in the given set, then repeats for every
     * child regardless of what happened here.
     */
    public final void removePointer(long pointerId, NodeSet pointerInputEvent) {
        LongList pointerIds = this.pointerIds;
        if (pointerIds.contains(pointerId) && !pointerInputEvent.contains(this)) {
            pointerIds.remove(pointerId);
            this.hitResult.remove(pointerId);
        }
        ObjectVector path = this.children;
        Object[] fields = path.content;
        int count = path.size;
        for (int i = 0; i < count; i++) {
            PointerHitNode dup = (PointerHitNode) fields[i];
            dup.removePointer(pointerId, pointerInputEvent);
        }
    }

    @Override
    public final String toString() {
        return "Node(modifierNode=" + this.modifierNode + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ")";
    }
}
