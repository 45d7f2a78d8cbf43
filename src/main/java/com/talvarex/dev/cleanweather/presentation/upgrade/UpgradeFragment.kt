/*
 * Offers subscription purchases through `BillingManager` and redemption of typed codes through
 * `UpgradeViewModel`. Each subscription button launches a billing flow for its SKU. Redeem stores
 * the typed code and asks the view model to load the known codes. Results come back in `onResume`
 * through `getRedeemCodeResult()`, and `onRedeemCodeResult` drives the next step: it checks the
 * code, asks to mark it redeemed, then finishes the activity on success.
 */
package com.talvarex.dev.cleanweather.presentation.upgrade

import android.os.Bundle
import android.view.View
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.talvarex.dev.billing.BillingManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.toast
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentUpgradeBinding
import com.talvarex.dev.cleanweather.model.RedeemCodeResult
import com.talvarex.dev.cleanweather.model.RedeemCodeResult.RedeemCodeGetError
import com.talvarex.dev.cleanweather.model.RedeemCodeResult.RedeemCodeGetSuccess
import com.talvarex.dev.cleanweather.model.RedeemCodeResult.RedeemCodeUpdateError
import com.talvarex.dev.cleanweather.model.RedeemCodeResult.RedeemCodeUpdateSuccess
import com.talvarex.dev.cleanweather.presentation.base.BaseFragment
import com.talvarex.dev.commons.extensions.with
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpgradeFragment : BaseFragment(R.layout.fragment_upgrade) {

    private val binding by viewBinding(FragmentUpgradeBinding::bind)
    private val viewModel by viewModel<UpgradeViewModel>()
    private val billingManager: BillingManager by inject()

    // The code typed when Redeem was pressed, looked up in the codes the view model loads.
    private var enteredCode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The billing connection is started before any button can call `launchBillingFlow`.
        billingManager.startConnection()
        with(binding) {
            // Buttons and SKUs are paired by index: the six-month button with the first entry of
            // `SUBSCRIPTIONS`, and so on. `zip` stops at the shorter list.
            listOf(btnSixMonths, btnThreeMonths, btnOneMonth).zip(BillingManager.SUBSCRIPTIONS).forEach { (button, sku) ->
                button.setOnClickListener { billingManager.launchBillingFlow(requireActivity(), sku) }
            }
            btnRedeem.setOnClickListener {
                // The code is trimmed before it is stored. For example, " AB12 " is later compared
                // as "AB12".
                enteredCode = etRedeemCode.text.toString().trim()
                // Loading is asynchronous. The answer arrives as `RedeemCodeGetSuccess` or
                // `RedeemCodeGetError` through the stream subscribed in `onResume`.
                viewModel.loadRedeemCodes()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        billingManager.purchaseResult
            .with(schedulerProvider)
            .subscribe {
                // Any response code other than `OK`, including a cancelled flow, shows the "not
                // completed" toast.
                if (it != BillingResponseCode.OK) requireContext().toast(getString(R.string.upgrade_purchase_not_completed))
            }
            .addTo(disposable)
        viewModel.getRedeemCodeResult()
            .with(schedulerProvider)
            .subscribe { onRedeemCodeResult(it) }
            .addTo(disposable)
    }

    private fun onRedeemCodeResult(result: RedeemCodeResult) {
        when (result) {
            is RedeemCodeGetSuccess -> {
                // A code-list result with no pending code is ignored.
                val code = enteredCode ?: return
                // Clearing the code before checking means a second `GetSuccess` for the same press
                // cannot redeem twice.
                enteredCode = null
                // A code is accepted only if its text matches exactly and it is not yet used. For
                // example, "AB12" found only with `used = true` is refused.
                val redeemCode = result.codes.firstOrNull { it.code == code && !it.used }
                if (redeemCode == null) {
                    requireContext().toast(getString(R.string.upgrade_code_refused))
                } else {
                    // Redeeming leads to `RedeemCodeUpdateSuccess` or `RedeemCodeUpdateError`,
                    // handled below.
                    viewModel.redeemCode(redeemCode)
                }
            }
            is RedeemCodeGetError -> requireContext().toast(result.message)
            is RedeemCodeUpdateError -> requireContext().toast(result.message)
            RedeemCodeUpdateSuccess -> {
                requireContext().toast(getString(R.string.upgrade_code_redeemed))
                // After a successful redemption the whole hosting activity is closed, not just
                // this fragment.
                requireActivity().finish()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = UpgradeFragment()
    }
}
