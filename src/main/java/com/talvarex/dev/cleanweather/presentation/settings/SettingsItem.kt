package com.talvarex.dev.cleanweather.presentation.settings

/**
 * A row of a settings list; a locked row (isUnlocked false) offers the upgrade instead of a choice.
 */
abstract class SettingsItem(open val isUnlocked: Boolean = true)
