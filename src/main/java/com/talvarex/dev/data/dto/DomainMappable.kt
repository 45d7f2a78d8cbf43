package com.talvarex.dev.data.dto

/** A data transfer object that maps to its domain model. */
interface DomainMappable<T> {
    fun asDomain(): T
}
