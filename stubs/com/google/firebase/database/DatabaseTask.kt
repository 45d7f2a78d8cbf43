// Stand-in for the Task<Void> that Firebase Realtime Database writes return: the write is already done, and listeners run at once.
package com.google.firebase.database

class DatabaseTask private constructor(private val exception: Exception?) {

    fun addOnSuccessListener(listener: (Void?) -> Unit): DatabaseTask {
        if (exception == null) listener(null)
        return this
    }

    fun addOnFailureListener(listener: (Exception) -> Unit): DatabaseTask {
        exception?.let(listener)
        return this
    }

    internal companion object {
        fun run(write: () -> Unit): DatabaseTask = try {
            write()
            DatabaseTask(null)
        } catch (e: DatabaseException) {
            DatabaseTask(e)
        }
    }
}
