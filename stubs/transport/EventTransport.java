// Stand-in for a data transport of the billing library's logs: each event is transformed to
// bytes and logged on the device, as there is no server to send it to.
package transport;

import android.util.Log;

import callbacks.TransportCallback;

import events.LogEvent;

import java.util.function.Function;

public final class EventTransport {
    public final String name;
    public final Object destination;
    public final Function transformer;

    public EventTransport(String name, Object destination, Function transformer) {
        this.name = name;
        this.destination = destination;
        this.transformer = transformer;
    }

    public void schedule(LogEvent event, TransportCallback callback) {
        Exception error = null;
        try {
            byte[] bytes = (byte[]) transformer.apply(event.payload);
            Log.i(name, destination + " " + event.priority + ": " + new String(bytes));
        } catch (RuntimeException e) {
            error = e;
        }
        callback.onSchedule(error);
    }
}
