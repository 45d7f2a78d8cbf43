// Stand-in for Firebase Realtime Database's DatabaseReference: a path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>,
) {

    /** The last path segment; null at the root. */
    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + TreeValues.splitPath(pathString))

    /** Reads the current value once and hands it to the listener before returning. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        listener.onDataChange(DataSnapshot(key, database.read(path)))
    }

    /** Replaces the value here; null removes it. */
    fun setValue(value: Any?): DatabaseTask = DatabaseTask.run {
        database.write(listOf(path to TreeValues.toTree(value)))
    }

    /** Sets each child path (keys may hold '/') to its value, all together; null values remove. */
    fun updateChildren(update: Map<String, Any?>): DatabaseTask = DatabaseTask.run {
        val changes = update.map { (childPath, value) ->
            (path + TreeValues.splitPath(childPath)) to TreeValues.toTree(value)
        }
        database.write(changes)
    }

    override fun toString(): String = "/" + path.joinToString("/")
}
