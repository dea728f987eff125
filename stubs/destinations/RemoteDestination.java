// Stand-in for the data transport's remote log destination; there is no server behind it here.
package destinations;

public enum RemoteDestination {
    INSTANCE
}
