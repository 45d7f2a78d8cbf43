/*
 * Tests the upgrade flow: the dialog that leads to the upgrade screen, the subscription buttons,
 * and redeeming a code stored under "codes" in the Firebase Realtime Database. Rx work runs inline
 * on trampoline schedulers set in setUp. tearDown resets those hooks, stops Koin and clears the
 * codes node, so the codes written by one test do not reach the next. The premium state is read
 * back through Settings after each action.
 */
package com.talvarex.dev.cleanweather.presentation.upgrade

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.showUpgradeDialog
import com.talvarex.dev.cleanweather.model.RedeemCode
import com.talvarex.dev.commons.settings.Settings
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpgradeActivityTest {

    /**
     * The one node every test writes its codes under, and the node tearDown clears.
     */
    private val codes = Firebase.database.reference.child("codes")
    private val settings get() = Settings.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        codes.setValue(null)
    }

    @Test
    fun theUpgradeDialogOpensTheSubscriptionsAndAPurchaseEndsUnpaid() {
        // The upgrade dialog can be shown from any activity, so a bare AppCompatActivity hosts it
        // here.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        showUpgradeDialog(caller)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The upgrade screen is built from the intent that the positive button started, so the
        // test follows the same path the dialog takes.
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        val subscriptions = listOf(R.id.btn_six_months, R.id.btn_three_months, R.id.btn_one_month)
            .map { activity.findViewById<Button>(it) }
        // The subscription buttons are listed from longest to shortest.
        assertEquals(listOf("6 months", "3 months", "1 month"), subscriptions.map { it.text.toString() })

        // No Play Store answers here, so the purchase never starts and nothing is paid.
        subscriptions.first().performClick()
        assertEquals(activity.getString(R.string.upgrade_purchase_not_completed), ShadowToast.getTextOfLatestToast())
        assertFalse(settings.isPremiumUser)
    }

    @Test
    fun aStoredCodeRedeemsOnceAndMakesTheUserPremium() {
        // A single code, ABC, stored under key k1; the tests redeem by the code's text.
        codes.child("k1").setValue(RedeemCode(code = "ABC"))

        val activity = redeem("ABC")
        assertTrue(settings.isPremiumUser)
        // A successful redeem finishes the upgrade screen.
        assertTrue(activity.isFinishing)

        // The code is now marked used in the database, so a second try is refused.
        redeem("ABC")
        // The refusal is read from the latest toast, which here comes from the second upgrade
        // screen.
        assertEquals(activity.getString(R.string.upgrade_code_refused), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongCodeIsRefused() {
        codes.child("k1").setValue(RedeemCode(code = "ABC"))

        // A code that matches no stored entry leaves the user free.
        val activity = redeem("XYZ")
        assertEquals(activity.getString(R.string.upgrade_code_refused), ShadowToast.getTextOfLatestToast())
        assertFalse(settings.isPremiumUser)
    }

    private fun redeem(code: String): UpgradeActivity {
        // A new activity on each call, so a second redeem starts from an empty field on a fresh
        // screen.
        val activity = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_redeem_code).setText(code)
        // The toast and the premium flag are read straight after the click, with no waiting.
        activity.findViewById<Button>(R.id.btn_redeem).performClick()
        return activity
    }
}
