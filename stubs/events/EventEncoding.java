// Stand-in for the data transport's name of a payload encoding.
package events;

public final class EventEncoding {
    public final String name;

    public EventEncoding(String name) {
        this.name = name;
    }
}
