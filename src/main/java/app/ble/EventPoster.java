package app.ble;

import app.message.EventMessage;
import app.message.EventMessageList;

/**
 * Single messages and result lists go through the same posting call.
 */
public class EventPoster {
    public static void postMessage(EventMessage eventMessage) {
        g.a.b.c_2.c().l(eventMessage);
    }

    public static void postResultList(EventMessageList eventMessage) {
        g.a.b.c_2.c().l(eventMessage);
    }
}
