/*
 * Reads the icon pack lists from resources and the chosen key from Settings on every access, so a
 * change shows at once. The companion builds instances through SingletonHolder with the private
 * constructor.
 */
package com.talvarex.dev.cleanweather.commons.managers

import android.content.Context
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.commons.SingletonHolder
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.commons.settings.SettingsDefaults

/**
 * Icon packs. A pack's key (value) is the suffix added to an icon name to form its drawable
 * name; names and values pair up by position, and free users get the first two.
 */
class IconPackManager private constructor(context: Context) {

    /**
     * Keeps the application context, so a shared instance holds no activity.
     */
    private val context: Context = context.applicationContext

    val iconPackNames: Array<String> get() = context.resources.getStringArray(R.array.icon_pack_names)
    val iconPackValues: Array<String> get() = context.resources.getStringArray(R.array.icon_pack_values)

    /** The pack chosen in the settings. */
    fun getIconPackKey(): String = Settings.getInstance(context).iconPack

    /** The chosen pack's name; an unknown key gives the first pack's name. */
    val iconPackName: String
        get() = iconPackNames.getOrElse(iconPackValues.indexOf(getIconPackKey())) { iconPackNames.first() }

    fun getDefaultIconPack(): String = SettingsDefaults.ICON_PACK

    /** Monochrome icons are drawn in one colour and may be tinted. */
    fun isMonochromeIconPack(iconPack: String): Boolean = iconPack == MONOCHROME

    val isMonochromeIconPack: Boolean get() = isMonochromeIconPack(getIconPackKey())

    companion object : SingletonHolder<IconPackManager, Context>(::IconPackManager) {
        // Also the key of the monochrome pack itself, so isMonochromeIconPack matches only that
        // exact value.
        private const val MONOCHROME = "_monochrome"
    }
}
