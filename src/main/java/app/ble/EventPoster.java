/*
 * Posts single events and result lists on the default EventBus for its subscribers.
 */
package app.ble;

import app.message.EventMessage;
import app.message.EventMessageList;

public class EventPoster {
    public static void postMessage(EventMessage eventMessage) {
        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
    }

    public static void postResultList(EventMessageList eventMessageList) {
        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessageList);
    }
}
