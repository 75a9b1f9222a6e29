package app.result;

import app.logging.LogSink;

public final class DefaultLogSink implements LogSink {
}
