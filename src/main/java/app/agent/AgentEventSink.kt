package app.agent

/** The agents that own a socket ([BaseAgent]). */
interface AgentEventSink
