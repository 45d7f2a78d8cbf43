/*
 * Reads redeem codes from the "codes" node of the Firebase Realtime Database and marks a chosen
 * code as used. Results flow out through BehaviorSubjects. Subscribers to getRedeemCodes always
 * get the latest list, starting with an empty one, and getRedeemCodeResult reports each load or
 * update outcome as a RedeemCodeResult. Call loadRedeemCodes first, because redeemCode needs a
 * code that carries the database key filled in during loading.
 */
package com.talvarex.dev.cleanweather.presentation.upgrade

import android.app.Application
import com.talvarex.dev.cleanweather.model.RedeemCode
import com.talvarex.dev.cleanweather.model.RedeemCodeResult
import com.talvarex.dev.cleanweather.model.RedeemCodeResult.RedeemCodeGetError
import com.talvarex.dev.cleanweather.model.RedeemCodeResult.RedeemCodeGetSuccess
import com.talvarex.dev.cleanweather.model.RedeemCodeResult.RedeemCodeUpdateError
import com.talvarex.dev.cleanweather.model.RedeemCodeResult.RedeemCodeUpdateSuccess
import com.talvarex.dev.cleanweather.presentation.base.BaseViewModel
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import io.reactivex.subjects.BehaviorSubject

class UpgradeViewModel(
    app: Application,
    schedulerProvider: SchedulerProvider,
) : BaseViewModel(app, schedulerProvider) {

    private val database = Firebase.database.reference

    private val redeemCodes = BehaviorSubject.createDefault(
        arrayListOf<RedeemCode>()
    )
    private val isLoading = BehaviorSubject.createDefault(true)
    /**
     * Has no initial value, so subscribers see nothing until the first load or update finishes.
     */
    private val redeemCodeResult = BehaviorSubject.create<RedeemCodeResult>()

    fun getRedeemCodes() = redeemCodes

    fun getRedeemCodeResult() = redeemCodeResult

    fun loadRedeemCodes() {
        // Reads the node once; later changes to it are not pushed here.
        database.child("codes").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                loge(error.toException())
                redeemCodeResult.onNext(RedeemCodeGetError("onCancelled() -> ${error.details}"))
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val codes = ArrayList<RedeemCode>()
                for (snap in dataSnapshot.children) {
                    val redeemCode = snap.getValue(RedeemCode::class.java)
                    // The child's key is not part of its stored value, so it is copied in;
                    // redeemCode uses it to address the record.
                    redeemCode?.key = snap.key
                    // Children that deserialize to null are skipped, and an empty node gives a
                    // successful empty list.
                    redeemCode?.let { codes.add(it) }
                }
                // The outcome is published before the list itself.
                redeemCodeResult.onNext(RedeemCodeGetSuccess(codes))
                redeemCodes.onNext(codes)
            }
        })
    }

    fun redeemCode(redeemCode: RedeemCode) {
        // Set on the passed object before the key check, so a code without a key is marked used
        // locally, but nothing is written and no result is emitted.
        redeemCode.used = true
        redeemCode.key?.let { key ->
            val codeValues = redeemCode.toMap()

            // updateChildren writes only the fields from toMap into the existing child.
            database.child("codes").child(key).updateChildren(codeValues)
                .addOnSuccessListener {
                    // The local flag is stored only after the server confirms the write.
                    Settings.getInstance(app).setHasRedeemedCode(true)
                    redeemCodeResult.onNext(RedeemCodeUpdateSuccess)
                }
                .addOnFailureListener {
                    loge(it)
                    redeemCodeResult.onNext(RedeemCodeUpdateError("Failed to redeem code $redeemCode -> ${it.message}"))
                }
        }
    }

}
