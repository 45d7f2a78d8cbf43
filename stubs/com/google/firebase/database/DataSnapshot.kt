// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of one place in the in-memory tree.
package com.google.firebase.database

class DataSnapshot internal constructor(
    val key: String?,
    private val value: Any?,
) {

    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k as String, v) } ?: emptyList()

    /** The value read into the given class (leaf types, Map, List, or a class with a no-argument constructor). */
    fun <T> getValue(valueType: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return TreeValues.fromTree(value, valueType) as T?
    }
}
