/*
 * startConnection must run first, because only a successful setup queries the details of the three
 * subscriptions and the purchases already owned. Details are cached per sku for launchBillingFlow.
 * Purchases from that query, or from a finished purchase flow, go through processPurchases. It
 * acknowledges new purchases, rewrites the subscriptions table with the whole list and sets the
 * premium flag in Settings.
 */
package com.talvarex.dev.billing

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.talvarex.dev.billing.data.SubscriptionStatus
import com.talvarex.dev.billing.data.disk.db.SubscriptionStatusDao
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject

/**
 * Buys the subscriptions through Google Play Billing and keeps the user's purchases in the
 * subscriptions store; Settings' premium state follows the stored, acknowledged ones.
 */
class BillingManager(
    private val app: Application,
    private val subscriptionStatusDao: SubscriptionStatusDao,
    private val schedulerProvider: SchedulerProvider,
) : BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener, SkuDetailsResponseListener {

    /**
     * Finished purchase flows come back to onPurchasesUpdated on this instance.
     */
    private val billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
    /**
     * Keyed by sku id and filled only by onSkuDetailsResponse, so it stays empty until a setup
     * succeeds.
     */
    private val skusWithSkuDetails = HashMap<String, SkuDetails>()

    /** The response code each purchase attempt ends with; only OK has taken a payment. */
    val purchaseResult: PublishSubject<Int> = PublishSubject.create()

    fun startConnection() {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // After a failed setup nothing is queried, so every launchBillingFlow call emits
        // ITEM_UNAVAILABLE.
        if (billingResult.responseCode != BillingResponseCode.OK) return
        billingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setSkusList(SUBSCRIPTIONS).setType(SkuType.SUBS).build(), this
        )
        billingClient.queryPurchasesAsync(SkuType.SUBS, this)
    }

    override fun onBillingServiceDisconnected() {}

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        // The response code is not checked here. A null list adds nothing, and a repeated sku
        // overwrites its entry.
        skuDetailsList?.forEach { skusWithSkuDetails[it.sku] = it }
    }

    /** Play needs the sku's details to start a purchase; without them the attempt ends at once. */
    fun launchBillingFlow(activity: Activity, sku: String) {
        val skuDetails = skusWithSkuDetails[sku]
        if (skuDetails == null) {
            purchaseResult.onNext(BillingResponseCode.ITEM_UNAVAILABLE)
            return
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Every code is emitted first, cancellations and errors included, so the screen learns the
        // outcome even when purchases is null.
        purchaseResult.onNext(billingResult.responseCode)
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) processPurchases(purchases)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingResponseCode.OK) processPurchases(purchases)
    }

    // Play refunds a purchase left unacknowledged; once acknowledged, the purchases are read again.
    private fun processPurchases(purchases: List<Purchase>) {
        // Acknowledges completed purchases that are not yet acknowledged, and each success
        // re-queries, which runs this method again. Example: a new purchase is first stored
        // unacknowledged with premium off, then after the re-query it is stored acknowledged with
        // premium on.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }.forEach {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()) { result ->
                if (result.responseCode == BillingResponseCode.OK) billingClient.queryPurchasesAsync(SkuType.SUBS, this)
            }
        }
        // Every purchase is stored whatever its state, keeping only its first sku.
        val subscriptions = purchases.map {
            SubscriptionStatus(
                subscriptionStatusJson = it.originalJson,
                sku = it.skus.firstOrNull(),
                purchaseToken = it.purchaseToken,
                isAcknowledged = it.isAcknowledged,
            )
        }
        // Deleting first makes the table mirror this list exactly: a purchase Play no longer
        // returns is dropped, and an empty list empties the table.
        Completable.fromAction {
            subscriptionStatusDao.deleteAll()
            subscriptionStatusDao.insertAll(subscriptions)
        }
            .with(schedulerProvider)
            .subscribe({
                // Runs only after the write succeeds; premium is on when any stored purchase is
                // acknowledged. A failed write is logged and leaves the flag as it was.
                Settings.getInstance(app).setHasActiveSubscription(subscriptions.any { it.isAcknowledged })
            }, { loge(it) })
    }

    companion object {
        /**
         * The skus whose details are requested; only these can reach a purchase flow.
         */
        val SUBSCRIPTIONS = listOf(
            "6_months_subscription",
            "3_month_subscription",
            "1_month_subscription"
        )
    }
}
