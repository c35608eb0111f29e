// Stand-in for Forge's event base class, so the mods can run here.
package net.minecraftforge.eventbus.api;

/**
 * Holds only a canceled flag; Forge's Event also carries a result and a phase.
 */
public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + getClass().getName());
        canceled = cancel;
    }
}
