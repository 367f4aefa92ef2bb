/*
 * Pairs an integer event code with a list payload; toString prints it under the label
 * EventMessage, the same as the single-payload class.
 */
package app.message;

import java.util.List;

public class EventMessageList<T> {

    public int code;
    public List<T> data;

    public EventMessageList(int code, List<T> data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "EventMessage{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
