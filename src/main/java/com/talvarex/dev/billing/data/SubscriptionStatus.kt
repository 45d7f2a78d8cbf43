package com.talvarex.dev.billing.data

/** A row of the `subscriptions` table; a primaryKey of 0 lets the database assign one. */
data class SubscriptionStatus(
    val primaryKey: Int = 0,
    val subscriptionStatusJson: String? = null,
    val sku: String? = null,
    val purchaseToken: String? = null,
    val isAcknowledged: Boolean = false,
)
