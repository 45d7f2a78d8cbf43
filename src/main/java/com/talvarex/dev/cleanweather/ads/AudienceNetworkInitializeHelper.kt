/*
 * Starts the Audience Network ads SDK only while it is not yet initialized, registering this
 * object as the listener, and logs the result message once initialization reports back.
 */
package com.talvarex.dev.cleanweather.ads

import android.content.Context
import com.talvarex.dev.commons.logging.logd
import com.facebook.ads.AudienceNetworkAds

object AudienceNetworkInitializeHelper : AudienceNetworkAds.InitListener {

    fun initialise(context: Context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            turnOnSdkDebugger(context)
            AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(this)
                .initialize()
        }
    }

    private fun turnOnSdkDebugger(context: Context) {
    }

    override fun onInitialized(result: AudienceNetworkAds.InitResult?) {
        // The result can be null, in which case the log shows "null".
        logd("FBAudienceNetwork --> ${result?.message}")
    }

}
