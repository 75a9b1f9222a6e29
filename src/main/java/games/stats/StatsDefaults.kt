package games.stats

/**
 * Empty class whose private constructor blocks instantiation from outside.
 */
public class StatsDefaults private constructor()
