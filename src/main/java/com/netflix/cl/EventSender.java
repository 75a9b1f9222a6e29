package com.netflix.cl;

import com.netflix.cl.model.envelope.LoggingEnvelope;

/**
 * Sends the logger's batches of events to the logging service.
 */
public interface EventSender {
  void sendEnvelope(LoggingEnvelope envelope);
}
