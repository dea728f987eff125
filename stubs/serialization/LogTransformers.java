// Stand-in for the billing library's transformer of log events to the bytes a transport sends.
package serialization;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public final class LogTransformers {
    public static final Function<Object, byte[]> LOG_TRANSFORMER =
            event -> event.toString().getBytes(StandardCharsets.UTF_8);
}
