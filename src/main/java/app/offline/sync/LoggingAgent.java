/*
 * Marker interface that extends Agent and declares nothing of its own.
 */
package app.offline.sync;

import com.netflix.mediaclient.service.Agent;

public interface LoggingAgent extends Agent
{
}
