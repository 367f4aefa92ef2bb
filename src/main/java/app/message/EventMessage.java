/*
 * Pairs an integer event code with an optional payload of any type; the one-argument constructor
 * leaves data null.
 */
package app.message;

public class EventMessage<T> {

    public int code;
    public T data;


    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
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
