/*
 * Hosts the upgrade screen. It sets the layout, moves the toolbar below the system bars, installs
 * the toolbar as the action bar with a title and no up arrow, and adds a new UpgradeFragment into
 * the container view.
 */
package com.talvarex.dev.cleanweather.presentation.upgrade

import android.os.Bundle
import androidx.core.view.ViewCompat
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.addFragmentToActivity
import com.talvarex.dev.cleanweather.commons.extensions.setMarginTop
import com.talvarex.dev.cleanweather.databinding.ActivityUpgradeBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseActivity

class UpgradeActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUpgradeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The top system inset becomes the toolbar's top margin, so a 24 px status bar pushes it
        // down 24 px. The insets are then consumed so views inside do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets ->
            binding.toolbar.setMarginTop(windowInsets.systemWindowInsetTop)
            windowInsets.consumeSystemWindowInsets()
        }
        setToolbar()
        addFragmentToActivity(
            UpgradeFragment.newInstance(),
            R.id.container
        )
    }

    // region Setup
    fun setToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.title = getString(R.string.action_upgrade)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }
    // endregion
}
