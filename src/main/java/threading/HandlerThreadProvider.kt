package threading

/**
 * Gives the performance captures the thread that they sample on.
 */
interface HandlerThreadProvider
