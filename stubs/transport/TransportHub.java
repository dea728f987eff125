// Stand-in for the data transport runtime that the billing library logs through. There is no
// server here: its transports log each event on the device.
package transport;

import android.content.Context;

import java.util.function.Function;

public final class TransportHub {
    private static TransportHub instance;
    public final Object destination;

    private TransportHub(Object destination) {
        this.destination = destination;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportHub(null);
        }
    }

    public static TransportHub getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TransportHub is not initialized.");
        }
        return instance;
    }

    public TransportHub forDestination(Object destination) {
        return new TransportHub(destination);
    }

    public EventTransport getTransport(String name, events.EventEncoding encoding, Function transformer) {
        // The encoding is ignored here; the real runtime throws IllegalArgumentException when the
        // destination does not support it.
        return new EventTransport(name, destination, transformer);
    }
}
