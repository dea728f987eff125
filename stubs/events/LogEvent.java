// Stand-in for the data transport's event: a payload and its priority.
package events;

public final class LogEvent {
    public final Object payload;
    public final EventPriority priority;

    public LogEvent(Object payload, EventPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
