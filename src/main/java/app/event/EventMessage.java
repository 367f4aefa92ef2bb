/*
 * Event that carries an int code and an optional generic payload, both printed by toString.
 */
package app.event;

public class EventMessage<T> {

    public int code;

    public T data;

    public EventMessage(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "EventMessage{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
