package app.model

/** A unit of work that runs once, under a name ([ReconcileTask]). */
interface Task {
    fun execute()

    fun getName(): String
}
