/*
 * A pending future tagged with a kind byte. Its describePending reports the tag of the completer
 * found through holder.completerRef, or says the completer is gone when that yields null. holder
 * must be set before describePending is called.
 */
package unnamed;

public final class TaggedCompleterFuture extends AbstractPendingFuture {
    public CompleterHolder holder;
    // Kind 4: the fused location provider's unregister call (ComponentHolder.requestUpdates).
    public byte kind;
    public LocationClient client;
    public boolean enabled;
    public ListenerHandle handle;

    public TaggedCompleterFuture() {
    }

    public TaggedCompleterFuture(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String describePending() {
        CompleterTag completer = (CompleterTag) this.holder.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
