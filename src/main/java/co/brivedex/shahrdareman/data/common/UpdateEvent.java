package co.brivedex.shahrdareman.data.common;

/**
 * Sent on the event bus when the user's data changed; receivers reload when isUpdated().
 */
public class UpdateEvent {
    private boolean loading;
    private boolean updated;

    public UpdateEvent(boolean loading, boolean updated) {
        this.loading = loading;
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }
}
