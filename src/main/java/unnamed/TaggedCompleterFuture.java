package unnamed;

public final class TaggedCompleterFuture extends AbstractPendingFuture {
    public CompleterHolder holder;

    @Override
    public final String describePending() {
        CompleterTag completer = (CompleterTag) this.holder.completerRef.get();
        // The completer is held by reference and can be collected before completion.
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
