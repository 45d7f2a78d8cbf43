// Stand-in for Firebase Realtime Database's DatabaseError and DatabaseException.
package com.google.firebase.database

class DatabaseError(val code: Int, val message: String, val details: String = "") {
    fun toException(): DatabaseException = DatabaseException("$message $details".trim())
    override fun toString(): String = "DatabaseError: $message"
}

class DatabaseException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
