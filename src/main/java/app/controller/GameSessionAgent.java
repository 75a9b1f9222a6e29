/*
 * Joins the Agent and EventHandler types into one interface and adds no members of its own.
 */
package app.controller;

import com.netflix.games.player.access.EventHandler;
import com.netflix.mediaclient.service.Agent;

public interface GameSessionAgent extends Agent,EventHandler {
}
