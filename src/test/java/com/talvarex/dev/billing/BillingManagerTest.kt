/*
 * Checks that the premium flag in Settings follows the acknowledged subscriptions the
 * BillingManager is told about. An unacknowledged purchase leaves the flag off, an acknowledged
 * one turns it on, and an empty purchase query turns it off again. The manager's io work runs on a
 * single executor, and each check waits for that executor before it reads Settings.
 */
package com.talvarex.dev.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.talvarex.dev.commons.settings.Settings
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    // Room refuses the main thread, so io is one worker thread the test can wait for.
    private val io = Executors.newSingleThreadExecutor()
    /**
     * A getter, so each read calls Settings.getInstance again.
     */
    private val settings get() = Settings.getInstance(RuntimeEnvironment.getApplication())
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        // Main-thread work runs inline on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // Shut down after the handlers are reset; each test instance creates its own executor.
        io.shutdown()
    }

    @Test
    fun premiumFollowsTheStoredAcknowledgedSubscriptions() {
        // Taken from the Koin context that is already running, which tearDown stops.
        val billingManager = KoinContextHandler.get().get<BillingManager>()

        // Play's answers, given by the test: the stand-in for a Play Store this machine lacks.
        billingManager.onPurchasesUpdated(ok, listOf(purchase(acknowledged = false)))
        // The executor has one thread, so an empty task finishes only after every task queued
        // before it; waiting on it means the purchase handling has run.
        io.submit {}.get()
        assertFalse(settings.isPremiumUser)

        billingManager.onPurchasesUpdated(ok, listOf(purchase(acknowledged = true)))
        io.submit {}.get()
        assertTrue(settings.isPremiumUser)

        // A subscription that has ended is no longer among the user's purchases.
        billingManager.onQueryPurchasesResponse(ok, emptyList())
        io.submit {}.get()
        assertFalse(settings.isPremiumUser)
    }

    /**
     * Only the acknowledged flag varies; the product id, token and state are the same in every
     * purchase.
     */
    private fun purchase(acknowledged: Boolean) = Purchase(
        """{"productId":"1_month_subscription","purchaseToken":"token","purchaseState":0,"acknowledged":$acknowledged}""",
        "signature"
    )
}
