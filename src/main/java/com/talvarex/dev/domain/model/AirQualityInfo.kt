/*
 * Pairs a three-state Status with Data, which may be null.
 */
package com.talvarex.dev.domain.model

data class AirQualityInfo(
    val status: Status,
    val data: Data?
){
    enum class Status(val value: String) {
        NOK("NOK"),
        OK("OK"),
        LOADING("LOADING"),
    }
}
