package app.util;

import app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void post(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    public static void register(Object subscriber){
        EventBus eventBus = EventBus.getDefault();
        // register calls register only when isRegistered(subscriber) is false, and unregister calls
        // unregister only when it is true.
        if (!eventBus.isRegistered(subscriber)){
            eventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber){
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)){
            eventBus.unregister(subscriber);
        }
    }

}
