/*
 * Declares a class with only a private constructor and no members.
 */
package agents

class AgentCompanion private constructor()
