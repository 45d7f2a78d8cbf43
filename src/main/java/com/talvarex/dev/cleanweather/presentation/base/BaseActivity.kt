/*
 * Gives every screen the theme chosen in settings, plus shared access to navigation, settings and
 * the theme manager.
 */
package com.talvarex.dev.cleanweather.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.commons.managers.ThemeManager
import com.talvarex.dev.commons.settings.Settings
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {

    protected val navigator: Navigator = Navigator
    /**
     * Injected by Koin on first use.
     */
    protected val settings: Settings by inject()

    /**
     * Read from Managers on every access rather than kept in a field.
     */
    protected val themeManager: ThemeManager
        get() = Managers.themeManager

    /** The saved dark mode and accent colour apply before any view is made. */
    override fun onCreate(savedInstanceState: Bundle?) {
        themeManager.applyDarkMode()
        setTheme(themeManager.activeStyle.themeRes)
        super.onCreate(savedInstanceState)
    }

    /** Screens with a toolbar show the title there; others ignore it. */
    open fun updateToolbarTitle(title: Any?) {}
}
