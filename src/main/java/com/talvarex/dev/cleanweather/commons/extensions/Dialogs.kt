/*
 * Shows a go-premium dialog. Its buy button opens the upgrade page through Navigator, and its
 * later button just dismisses it.
 */
package com.talvarex.dev.cleanweather.commons.extensions

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.base.Navigator

fun showUpgradeDialog(context: Context) {
    context.apply {
        MaterialDialog(this)
            .show {
                title(R.string.title_go_premium)
                message(R.string.message_go_premium)
                positiveButton(R.string.name_buy_now) {
                    // The captured context, not the dialog, is passed to Navigator.
                    Navigator.showUpgradePage(context)
                }
                negativeButton(R.string.name_maybe_later) {
                    dismiss()
                }
            }
    }
}
