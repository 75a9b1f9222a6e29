package app.result;

import app.logging.LogSink;

public final class TimeoutDefaults implements LogSink {
}
