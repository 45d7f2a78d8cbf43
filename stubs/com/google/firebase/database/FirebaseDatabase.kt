// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory JSON-like tree per process, empty at start.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    // The whole database: null (empty), a leaf (String, Boolean, Long, Double) or a node map.
    private var root: Any? = null

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    @Synchronized
    internal fun read(path: List<String>): Any? {
        var node = root
        for (segment in path) node = (node as? Map<*, *>)?.get(segment) ?: return null
        return TreeValues.copy(node)
    }

    /** Writes every (path, tree value) pair at once; a null value deletes that path. */
    @Synchronized
    internal fun write(changes: List<Pair<List<String>, Any?>>) {
        for ((path, value) in changes) root = writeAt(root, path, 0, value)
    }

    private fun writeAt(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
        if (index == path.size) return value
        @Suppress("UNCHECKED_CAST")
        val map = node as? MutableMap<String, Any> ?: TreeValues.newNode()
        val child = writeAt(map[path[index]], path, index + 1, value)
        if (child == null) map.remove(path[index]) else map[path[index]] = child
        return map.ifEmpty { null }
    }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
