package nrts

/**
 * The agent that keeps the real-time notification channel to the backend and hands out one event
 * flow per subscribed topic.
 */
interface NrtsAgent
