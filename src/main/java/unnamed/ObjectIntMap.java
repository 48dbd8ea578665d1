/*
 * Open-addressing hash map from object keys to int values that keeps one control byte per slot,
 * packed eight to a long, beside parallel key and value arrays. find and findOrInsert hash the
 * key, use the hash shifted right by seven bits to choose a starting slot and its low seven bits
 * as a tag, and scan eight control bytes at a time, comparing keys only where the tag matches.
 * findOrInsert reserves a slot and returns its index inverted when the key is new, leaving the
 * caller, as put does, to write the key and value. When no free slot remains, it either rehashes
 * in place to clear deleted slots or grows through allocate and reinserts every entry.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectIntMap {

    /**
     * values[i] belongs to keys[i] and is meaningful only while control byte i marks a full slot.
     */
    public int[] values;

    /**
     * Number of full slots; erase lowers it and findOrInsert raises it.
     */
    public int size;

    /**
     * How many empty slots may still be filled before an insert must rehash or grow; taking a
     * deleted slot does not use it up.
     */
    public int growthLeft;

    /**
     * One byte per slot: a tag below 128 when full, 128 when empty, 254 when deleted; byte mask
     * holds the 255 sentinel, and the bytes after it repeat the first seven slots so an eight-byte
     * read near the end sees the wrapped-around slots.
     */
    public long[] control;

    public Object[] keys;

    /**
     * Serves both as the slot count and as the bit mask that wraps probe offsets.
     */
    public int mask;

    public ObjectIntMap() {
        this(6);
    }

    /**
     * Negative capacities are rejected through Assertions.throwIllegalArgument; otherwise
     * ScatterMaps.unloadedCapacity turns the requested count into the capacity passed to allocate.
     */
    public ObjectIntMap(int initialCapacity) {
        this.control = ScatterMaps.EMPTY_GROUP;
        this.keys = ContainerHelpers.EMPTY_OBJECTS;
        this.values = IntArrays.EMPTY;
        if (initialCapacity >= 0) {
            allocate(ScatterMaps.unloadedCapacity(initialCapacity));
        } else {
            Assertions.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
    }

    /**
     * Replaces control, keys and values without copying entries, so callers that need the old
     * contents must hold on to the old arrays first. Capacity 0 keeps the shared empty group; any
     * positive capacity gets at least 7 slots.
     */
    public final void allocate(int capacity) {
        int newMask;
        if (capacity > 0) {
            newMask = Math.max(7, ScatterMaps.normalizeCapacity(capacity));
        } else {
            newMask = 0;
        }

        mask = newMask;
        long[] control;

        if (newMask == 0) {
            control = ScatterMaps.EMPTY_GROUP;
        } else {
            // Room for mask slots, the sentinel and seven cloned bytes, rounded up to whole longs:
            // mask 7 needs 15 bytes, and (7 + 15 & ~7) >> 3 gives 2 longs.
            int length = (newMask + 15 & ~7) >> 3;
            control = new long[length];
            // Every control byte starts out marking an empty slot.
            Arrays.fill(control, 0, length, -9187201950435737472L);
        }

        this.control = control;

        // Write the sentinel byte right after the last slot
        int groupIndex = newMask >> 3;
        long group = control[groupIndex];
        // For mask 7, (7 & 7) << 3 is 56, so the sentinel lands in the top byte of group 0.
        long sentinel = 255L << ((newMask & 7) << 3);
        control[groupIndex] = (group & (sentinel ^ -1)) | sentinel;

        // size is not reset here, so when growth reinserts the existing entries the remaining
        // budget already counts them.
        growthLeft = ScatterMaps.loadedCapacity(mask) - size;

        keys = new Object[newMask];
        values = new int[newMask];
    }

    /**
     * Resets every control byte to empty and rewrites the sentinel as allocate does, leaving the
     * shared empty group untouched; keys are nulled so removed keys stay unreferenced.
     */
    public final void clear() {
        size = 0;

        if (control != ScatterMaps.EMPTY_GROUP) {
            ArrayHelpers.fillAll(control, -9187201950435737472L);
            int groupIndex = mask >> 3;
            long group = control[groupIndex];
            long sentinel = 255L << ((mask & 7) << 3);
            control[groupIndex] = (group & (sentinel ^ -1)) | sentinel;
        }

        ArrayHelpers.fillRange(0, mask, null, keys);

        growthLeft = ScatterMaps.loadedCapacity(mask) - size;
    }

    /**
     * Expects i to be a full slot. It becomes deleted rather than empty so that probes for other
     * keys that passed through it keep going, and growthLeft is left alone because findOrInsert
     * can reuse deleted slots.
     */
    public final void erase(int i) {
        size--;

        long[] control = this.control;

        int currentMask = mask;
        int groupIndex = i >> 3;
        int shift = (i & 7) << 3;

        // Mark the slot as deleted, also in the cloned trailing group
        control[((i - 7) & currentMask) + (currentMask & 7) >> 3] = control[groupIndex] = (control[groupIndex] & ((255L << shift) ^ -1)) | (254L << shift);

        keys[i] = null;
    }

    /**
     * Returns the first empty or deleted slot on the probe sequence for hash without looking at
     * keys; the 255 sentinel never qualifies because its low bit is set.
     */
    public final int findInsertSlot(int hash) {
        int currentMask = mask;
        int probeOffset = hash & currentMask;
        int probeIndex = 0;

        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            // Joins two longs into the eight bytes starting at probeOffset; when shift is 0, Java
            // treats the shift by 64 as no shift, so the sign-extended -shift mask, which is then
            // 0, drops the second long entirely.
            long group = control[groupIndex + 1] << (64 - shift) & -(long) shift >> 63 | low;

            // Empty or deleted slots of this group
            long available = group & ~group << 7 & -9187201950435737472L;
            if (available != 0L) {
                // Trailing zero bits divided by 8 give the byte position within the group; a first
                // free byte at position 3 yields probeOffset + 3, wrapped by the mask.
                return (probeOffset + (Long.numberOfTrailingZeros(available) >> 3)) & currentMask;
            }
            probeIndex += 8;
            // Step sizes grow by 8 each round, so offsets run h, h + 8, h + 24, h + 48 and so on,
            // wrapped by the mask.
            probeOffset = (probeOffset + probeIndex) & currentMask;
        }
    }

    public final int findOrInsert(Object key) {
        // A null key hashes as 0. The scrambled hash minus its low seven bits picks the probe
        // start, and those seven bits become the tag, so a full slot's byte is always below 128.
        int hashCode = (key != null ? key.hashCode() : 0) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        int h1 = hash >>> 7;
        long tag = (long) (hash & 127);

        int currentMask = mask;
        int probeOffset = h1 & currentMask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = control[groupIndex + 1] << (64 - shift) & -(long) shift >> 63 | low;
            // Selects the bytes of the group that equal the tag; a selected byte may still belong
            // to another key, so each candidate's key is compared.
            long matchBits = group ^ tag * 72340172838076673L;

            for (long matches = ~matchBits & matchBits - 72340172838076673L & -9187201950435737472L; matches != 0L; matches &= matches - 1L) {
                int index = probeOffset + (Long.numberOfTrailingZeros(matches) >> 3) & currentMask;
                if (Equality.areEqual(this.keys[index], key)) {
                    return index;
                }
            }

            // An empty slot in this group ends the probe: the key is absent
            if ((~group << 6 & group & -9187201950435737472L) != 0L) {
                // The key is absent, so a free slot on the same probe sequence is taken for it.
                int slot = findInsertSlot(h1);
                // Space is needed only when the budget is spent and the chosen slot is empty; a
                // deleted slot can be reused at no cost.
                if (this.growthLeft == 0 && (this.control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                    int capacity = this.mask;
                    // Rehashes in place when capacity exceeds 8 and size is at most 25/32 of it:
                    // for mask 15, size 11 gives 352 <= 375 and rehashes, while size 12 gives 384
                    // > 375 and grows.
                    if (capacity > 8 && Long.compareUnsigned(this.size * 32L, capacity * 25L) <= 0) {
                        // Enough deleted slots: rehash in place instead of growing
                        long[] metadata = this.control;
                        int oldMask = this.mask;
                        Object[] keyArray = this.keys;
                        int[] valueArray = this.values;
                        int groupCount = oldMask + 7 >> 3;
                        for (int g = 0; g < groupCount; g++) {
                            long special = metadata[g] & -9187201950435737472L;
                            // Empty and deleted slots become empty, full slots become deleted
                            metadata[g] = 0xfefefefefefefefeL & ~special + (special >>> 7);
                        }
                        // The conversion also turned the sentinel into an empty byte, so it is
                        // restored in the top byte of the last real group, and group 0 is copied
                        // again into the clone long.
                        int lastIndex = ArrayHelpers.lastIndex(metadata);
                        int beforeLast = lastIndex - 1;
                        metadata[beforeLast] = metadata[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                        metadata[lastIndex] = metadata[0];
                        int current = 0;
                        while (current != oldMask) {
                            int currentGroup = current >> 3;
                            long currentBits = metadata[currentGroup];
                            int currentShift = (current & 7) << 3;
                            long currentTag = currentBits >> currentShift & 0xffL;
                            // Only slots the conversion marked deleted still hold entries to
                            // place; empty slots are skipped.
                            if (currentTag == 128L || currentTag != 254L) {
                                current++;
                                continue;
                            }
                            Object movedKey = keyArray[current];
                            int movedHashCode = (movedKey != null ? movedKey.hashCode() : 0) * -862048943;
                            int movedHash = movedHashCode ^ movedHashCode << 16;
                            int movedH1 = movedHash >>> 7;
                            int target = findInsertSlot(movedH1);
                            int probeStart = movedH1 & oldMask;
                            // Distances from the probe start divided by 8 tell which probe group
                            // each slot lies in; start 4, current 6 and target 9 give 2/8 and 5/8,
                            // both 0.
                            if ((target - probeStart & oldMask) / 8 == (current - probeStart & oldMask) / 8) {
                                // Already in the right probe group: only restore its tag
                                metadata[currentGroup] = (long) (movedHash & 0x7f) << currentShift | metadata[currentGroup] & ~(255L << currentShift);
                                // Group 0 may have changed, so the clone long is refreshed from it
                                // with its top byte kept empty.
                                metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                current++;
                                continue;
                            }
                            int targetGroup = target >> 3;
                            long targetBits = metadata[targetGroup];
                            int targetShift = (target & 7) << 3;
                            // The target is empty, so the entry moves there and its old slot
                            // becomes empty.
                            if ((targetBits >> targetShift & 0xffL) == 128L) {
                                metadata[targetGroup] = ~(255L << targetShift) & targetBits | (long) (movedHash & 0x7f) << targetShift;
                                metadata[currentGroup] = metadata[currentGroup] & ~(255L << currentShift) | 128L << currentShift;
                                keyArray[target] = keyArray[current];
                                keyArray[current] = null;
                                valueArray[target] = valueArray[current];
                                valueArray[current] = 0;
                            } else {
                                // The target holds another entry still to be rehashed: swap and revisit this slot
                                metadata[targetGroup] = (long) (movedHash & 0x7f) << targetShift | ~(255L << targetShift) & targetBits;
                                Object swappedKey = keyArray[target];
                                keyArray[target] = keyArray[current];
                                keyArray[current] = swappedKey;
                                int swappedValue = valueArray[target];
                                valueArray[target] = valueArray[current];
                                valueArray[current] = swappedValue;
                                current--;
                            }
                            metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            current++;
                        }
                        // No deleted markers remain, so the full load budget minus size is
                        // available again.
                        this.growthLeft = ScatterMaps.loadedCapacity(this.mask) - this.size;
                    } else {
                        // Grow and reinsert every entry
                        int newCapacity = ScatterMaps.nextCapacity(this.mask);
                        long[] oldControl = this.control;
                        Object[] oldKeys = this.keys;
                        int[] oldValues = this.values;
                        int oldMask = this.mask;
                        // size is unchanged, so the growthLeft computed by allocate already
                        // accounts for the entries reinserted below.
                        allocate(newCapacity);
                        long[] newControl = this.control;
                        Object[] newKeys = this.keys;
                        int[] newValues = this.values;
                        int newMask = this.mask;
                        for (int i = 0; i < oldMask; i++) {
                            // Only bytes below 128 are full; keys are distinct, so each one goes
                            // straight into a free slot without a key comparison.
                            if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                Object oldKey = oldKeys[i];
                                int oldHashCode = (oldKey != null ? oldKey.hashCode() : 0) * -862048943;
                                int oldHash = oldHashCode ^ oldHashCode << 16;
                                int newSlot = findInsertSlot(oldHash >>> 7);
                                int newGroup = newSlot >> 3;
                                int newShift = (newSlot & 7) << 3;
                                newControl[(newSlot - 7 & newMask) + (newMask & 7) >> 3] = newControl[newGroup] = newControl[newGroup] & ~(255L << newShift)
                                        | (long) (oldHash & 0x7f) << newShift;
                                newKeys[newSlot] = oldKey;
                                newValues[newSlot] = oldValues[i];
                            }
                        }
                    }
                    // The slot chosen before the rehash or growth no longer fits the new layout,
                    // so it is looked up again.
                    slot = findInsertSlot(h1);
                }
                this.size++;
                int growth = this.growthLeft;
                long[] slotControl = this.control;
                int slotGroup = slot >> 3;
                long slotBits = slotControl[slotGroup];
                int slotShift = (slot & 7) << 3;
                // The budget drops only when an empty slot is taken, not a deleted one.
                this.growthLeft = growth - (((slotBits >> slotShift) & 255) == 128 ? 1 : 0);

                int latestMask = this.mask;
                slotControl[(slot - 7 & latestMask) + (latestMask & 7) >> 3] = slotControl[slotGroup] = slotBits & ~(255L << slotShift) | tag << slotShift;
                // The inverted slot marks a new key, e.g. slot 5 returns -6; only the tag is
                // written here, so the caller must still store the key and value.
                return slot ^ -1;
            }
            probeIndex += 8;
            probeOffset = (probeOffset + probeIndex) & currentMask;
        }
    }

    /**
     * Uses the same hash, tag and probe steps as findOrInsert and returns the matching slot, or -1
     * once a group containing an empty slot is reached without a match.
     */
    public final int find(Object key) {
        int step = 0;
        int hashCode = (key != null ? key.hashCode() : 0) * -862048943;
        int hash = hashCode ^ (hashCode << 16);
        long tag = (long) (hash & 127);
        int currentMask = mask;
        int h1 = hash >>> 7;
        while (true) {
            int probeOffset = h1 & currentMask;
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = control[groupIndex + 1] << (64 - shift) & -(long) shift >> 63 | low;
            long matchBits = tag * 72340172838076673L ^ group;
            long matches = (~matchBits & (matchBits - 72340172838076673L) & -9187201950435737472L);
            while (matches != 0) {
                int index = ((Long.numberOfTrailingZeros(matches) >> 3) + probeOffset) & currentMask;
                if (Equality.areEqual(this.keys[index], key)) {
                    return index;
                }
                matches &= matches - 1;
            }
            if ((group & ~group << 6 & -9187201950435737472L) != 0) {
                return -1;
            }
            step += 8;
            // h1 is masked at the top of the next pass, so offsets advance by 8, 16, 24 and so on,
            // as in the other probes.
            h1 = probeOffset + step;
        }
    }

    /**
     * Writes the key whether or not findOrInsert reported a new slot; an existing key has its
     * value overwritten.
     */
    public final void put(int value, Object key) {
        int index = findOrInsert(key);
        if (index < 0) {
            index ^= -1;
        }
        this.keys[index] = key;
        this.values[index] = value;
    }

    /**
     * Equal sizes plus every entry of this map found in other with the same value imply the two
     * hold the same pairs, so one pass over this map suffices.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ObjectIntMap)) {
            return false;
        }

        ObjectIntMap other = (ObjectIntMap) obj;
        if (other.size != this.size) {
            return false;
        }

        Object[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        // The last long is the clone of group 0, so the scan stops at the long before it.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = control[groupIndex];
                // Skips any group in which every byte is empty or deleted.
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    // Earlier groups have 8 slots; the last one has 7 because its top byte is the
                    // sentinel: with lastGroup 1, groupIndex 0 gives ~(-1) >>> 31 = 0 and so 8,
                    // while groupIndex 1 gives ~0 >>> 31 = 1 and so 7.
                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // Only full slots hold entries
                        if ((group & 255) < 128) {
                            int index = (groupIndex << 3) + slot;
                            Object key = keys[index];
                            int value = values[index];
                            int found = other.find(key);
                            if (found < 0 || value != other.values[found]) {
                                return false;
                            }
                        }
                        // Brings the next slot's byte into the low eight bits.
                        group = (group >> 8);
                    }
                    // Only the last group has 7 slots, so this ends the scan.
                    if (slotCount != 8) {
                        return true;
                    }
                }

                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        int hash = 0;
        if (lastGroup >= 0) {
            int groupIndex = 0;

            while (true) {
                long group = control[groupIndex];
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 255) < 128) {
                            int index = (groupIndex << 3) + slot;
                            Object key = keys[index];
                            int value = values[index];
                            hash += (key != null ? key.hashCode() : 0) ^ Integer.hashCode(value);
                        }
                        group = (group >> 8);
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
            return hash;
        }
        return 0;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        Object[] keys = this.keys;
        int[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        int groupIndex = 0;
        if (lastGroup >= 0) {
            int written = 0;
            while (true) {
                long group = control[groupIndex];
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    int slotCount = (8 - ((~(groupIndex - lastGroup)) >>> 31));
                    for (int slot = 0; slot < slotCount; slot++) {
                        if (((group) & 255) < 128) {
                            int index = (groupIndex << 3) + slot;
                            Object key = keys[index];
                            int value = values[index];
                            // A map holding itself as a key prints (this) rather than calling its
                            // own toString again.
                            if (key == this) {
                                key = "(this)";
                            }
                            sb.append(key);
                            sb.append("=");
                            sb.append(value);
                            written++;
                            // Separators follow every entry except the last, counted against size.
                            if (!(written >= this.size)) {
                                sb.append(", ");
                            }
                        }
                        group = (group >> 8);
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        }

        sb.append('}');

        return sb.toString();
    }
}
