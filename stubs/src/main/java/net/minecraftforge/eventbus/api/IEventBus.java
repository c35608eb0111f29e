// Stand-in for Forge's event bus: @SubscribeEvent dispatch by event type, so the mods can run here.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Returns true when the event was canceled. */
    boolean post(Event event);

    /**
     * Forge builds its buses with BusBuilder; its IEventBus has no create method like this one.
     */
    static IEventBus create() {
        return new IEventBus() {
            private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

            @Override
            public void register(Object target) {
                boolean isClass = target instanceof Class<?>;
                Class<?> type = isClass ? (Class<?>) target : target.getClass();
                for (Method m : type.getDeclaredMethods()) {
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                    if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                        throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
                    }
                    m.setAccessible(true);
                    Object receiver = isClass ? null : target;
                    addListener(m.getParameterTypes()[0].asSubclass(Event.class), e -> {
                        try {
                            m.invoke(receiver, e);
                        } catch (java.lang.reflect.InvocationTargetException ex) {
                            if (ex.getCause() instanceof RuntimeException r) throw r;
                            if (ex.getCause() instanceof Error err) throw err;
                            throw new RuntimeException(ex.getCause());
                        } catch (IllegalAccessException ex) {
                            throw new RuntimeException(ex);
                        }
                    });
                }
            }

            @Override
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                listeners.add(new Object[]{type, listener});
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean post(Event event) {
                // Every listener whose type matches is called in the order it was added, even once
                // the event is canceled; Forge orders listeners by priority and skips those not
                // set to receive canceled events.
                for (Object[] l : listeners) {
                    if (((Class<?>) l[0]).isInstance(event)) ((Consumer<Event>) l[1]).accept(event);
                }
                return event.isCancelable() && event.isCanceled();
            }
        };
    }
}
