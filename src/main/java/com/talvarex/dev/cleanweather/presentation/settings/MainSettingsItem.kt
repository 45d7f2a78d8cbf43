package com.talvarex.dev.cleanweather.presentation.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A row of the main settings list; the name also tells SettingsMainFragment which screen it opens.
 */
class MainSettingsItem(
    @StringRes val nameResId: Int,
    @DrawableRes val iconResId: Int
)
