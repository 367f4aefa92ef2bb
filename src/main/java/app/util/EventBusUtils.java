package app.util;

import app.event.EventMessage;

import g.a.b.c_2;

public class EventBusUtils {

    public static void post(EventMessage message) {
        c_2 eventBus = c_2.c();
        eventBus.l(message);
    }

    public static void register(Object subscriber){
        c_2 eventBus = c_2.c();
        // register calls p only when j(subscriber) is false, and unregister calls r only when it
        // is true.
        if (!eventBus.j(subscriber)){
            eventBus.p(subscriber);
        }
    }

    public static void unregister(Object subscriber){
        c_2 eventBus = c_2.c();
        if (eventBus.j(subscriber)){
            eventBus.r(subscriber);
        }
    }

}
