package app.net.msl

/** One open connection of a request, by which its answer's headers are found again. */
interface RequestConnection
