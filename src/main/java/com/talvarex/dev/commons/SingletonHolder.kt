/*
 * Lazily creates one shared instance per holder with double-checked locking; later arguments are
 * ignored.
 */
package com.talvarex.dev.commons

open class SingletonHolder<out T,in A>(private val constructor: (A) -> T) {
    @Volatile private var instance: T? = null
    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: constructor(arg).apply { instance = this }
    }
}
