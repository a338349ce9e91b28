package co.brivedex.shahrdareman.data.common;

/**
 * Sent on the event bus when the user's data changed; receivers reload when isUpdated(). The
 * loading flag that senders pass is not kept: no receiver reads it.
 */
public class UpdateEvent {
    private final boolean updated;

    /**
     * loading is accepted from callers and then dropped; only updated is kept.
     */
    public UpdateEvent(boolean loading, boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }
}
