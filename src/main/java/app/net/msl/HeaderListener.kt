package app.net.msl

/** Told of the headers that an answer brought. */
interface HeaderListener
