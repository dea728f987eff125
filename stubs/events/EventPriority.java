// Stand-in for the data transport's event priorities.
package events;

public enum EventPriority {
    DEFAULT
}
