/*
 * Holds one redeem code, plus the results a codes lookup or update reports back as success or
 * error.
 */
package com.talvarex.dev.cleanweather.model

/** A code that makes its user premium once; key is its node in the codes database. */
data class RedeemCode(
    var key: String? = null,
    var code: String? = null,
    var used: Boolean = false
) {
    /**
     * Leaves key out, since it names the node the map is stored under rather than a stored field.
     */
    fun toMap(): Map<String, Any?> = mapOf("code" to code, "used" to used)
}

sealed class RedeemCodeResult {
    data class RedeemCodeGetSuccess(val codes: List<RedeemCode>) : RedeemCodeResult()
    data class RedeemCodeGetError(val message: String) : RedeemCodeResult()
    object RedeemCodeUpdateSuccess : RedeemCodeResult()
    data class RedeemCodeUpdateError(val message: String) : RedeemCodeResult()
}
