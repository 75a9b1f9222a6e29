package app.zenvadex

/**
 * The slot table's access object; the repository runs its statements and queries.
 */
interface SlotDao
