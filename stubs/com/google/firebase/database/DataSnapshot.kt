// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of one place in the in-memory tree.
package com.google.firebase.database

class DataSnapshot internal constructor(
    val key: String?,
    private val value: Any?,
) {

    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    val childrenCount: Long
        get() = (value as? Map<*, *>)?.size?.toLong() ?: 0L

    fun exists(): Boolean = value != null

    fun child(path: String): DataSnapshot {
        val segments = TreeValues.splitPath(path)
        var node = value
        for (segment in segments) node = (node as? Map<*, *>)?.get(segment)
        return DataSnapshot(segments.lastOrNull() ?: key, node)
    }

    /** The value as plain Java data: String, Boolean, Long, Double or Map<String, Any>. */
    fun getValue(): Any? = TreeValues.toPlain(value)

    /** The value read into the given class (leaf types, Map, List, or a class with a no-argument constructor). */
    fun <T> getValue(valueType: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return TreeValues.fromTree(value, valueType) as T?
    }

    override fun toString(): String = "DataSnapshot { key = $key, value = ${getValue()} }"
}
