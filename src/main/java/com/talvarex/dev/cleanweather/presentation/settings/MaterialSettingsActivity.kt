/*
 * Hosts the settings screens: it shows the toolbar, puts the main settings fragment into the
 * container on first creation, and stacks further settings fragments on top of it by tag. Back
 * press either leaves for the weather screen from the main fragment or pops one level and restores
 * the toolbar background. It also opens a dialog listing translators and lets fragments change the
 * toolbar title.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.getThemeAttrColor
import com.talvarex.dev.cleanweather.commons.extensions.setMarginTop
import com.talvarex.dev.cleanweather.databinding.ActivityMaterialSettingsBinding
import com.talvarex.dev.cleanweather.databinding.DialogTranslatorsBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseActivity
import com.talvarex.dev.cleanweather.presentation.settings.notifications.SettingsNotificationsFragment
import com.talvarex.dev.cleanweather.presentation.settings.ui.SettingsUiFragment
import com.talvarex.dev.commons.extensions.addFragmentOnTop

class MaterialSettingsActivity : BaseActivity() {


    companion object {

        /**
         * Builds the intent that starts this screen. The optional tag is stored under the same key
         * that onCreate reads and is handed on to the main settings fragment; with a null tag no
         * extra is added.
         */
        fun callingIntent(context: Context, fragmentToLoad: String? = null): Intent =
            Intent(context, MaterialSettingsActivity::class.java).apply {
                if (fragmentToLoad != null) {
                    putExtra("FRAGMENT_TO_LOAD", fragmentToLoad)
                }
            }
    }

    /**
     * Created on first access, which is setContentView in onCreate, with no locking.
     */
    private val binding: ActivityMaterialSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMaterialSettingsBinding.inflate(layoutInflater)
    }

    /**
     * Maps a screen tag to a new fragment and stacks it over the container. The tag
     * SettingsDataFragment opens the units fragment, and any unknown tag opens another main
     * settings fragment.
     */
    fun goTo(fragmentTag: String) {
        val fragment: Fragment = when (fragmentTag) {
            "SettingsDataFragment" -> SettingsUnitsFragment()
            "AboutFragment" -> AboutFragment()
            "SectionsManagementFragment" -> SectionsManagementFragment()
            "TipsAndTricksFragment" -> TipsAndTricksFragment.newInstance()
            "SettingsNotificationsFragment" -> SettingsNotificationsFragment()
            "SettingsUiFragment" -> SettingsUiFragment()
            else -> SettingsMainFragment()
        }

        addFragmentOnTop(fragment, R.id.container)
    }


    /**
     * The main settings fragment is the bottom of this screen's stack, so back from it opens the
     * weather screen and closes the activity. From any deeper fragment, back resets the action bar
     * to the theme's background colour and pops one fragment.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.container) as? SettingsMainFragment)?.let {
            navigator.showWeather(this)
            finish()
        } ?: run {
            supportActionBar?.apply {
                setBackgroundDrawable(
                    ColorDrawable(applicationContext.getThemeAttrColor(com.google.android.material.R.attr.backgroundColor))
                )
            }
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Pushes the toolbar down by the top system inset and consumes the insets so the views
        // below do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, insets ->
            binding.toolbar.setMarginTop(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }

        setToolbar()

        val fragmentToLoad = intent.extras?.getString("FRAGMENT_TO_LOAD")

        // After recreation the fragment manager restores the fragments itself, so the main
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SettingsMainFragment.newInstance(fragmentToLoad)).commit()
        }
    }

    fun openTranslations() {
        val translators = listOf(
            Translator("Alba Example", listOf("\ud83c\uddea\ud83c\uddf8")),
            Translator("Jonas Sample", listOf("\ud83c\udde9\ud83c\uddea")),
            Translator("Paolo Esempio", listOf("\ud83c\uddee\ud83c\uddf9")),
            Translator("Tiago Exemplo", listOf("\ud83c\uddf5\ud83c\uddf9")),
            Translator(
                "Karim Exemple",
                listOf("\ud83c\uddeb\ud83c\uddf7", "   ", "\ud83c\udde6\ud83c\uddea")
            ),
            Translator("Piotr Przyklad", listOf("\ud83c\uddf5\ud83c\uddf1")),
            Translator("Ivan Primer", listOf("\ud83c\uddf7\ud83c\uddfa")),
            Translator("Emre Ornek", listOf("\ud83c\uddf9\ud83c\uddf7"))
        )

        val translatorAdapter = TranslatorAdapter(data = translators)

        // The dialog is created before the OK listener is set so the listener can dismiss it, and
        // its window animation is set before show.
        val builder = AlertDialog.Builder(this)
        DialogTranslatorsBinding.inflate(layoutInflater).also {
            it.rvTranslators.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.rvTranslators.adapter = translatorAdapter
            builder.setView(it.root)
            val dialog = builder.create()
            it.btnOk.setOnClickListener {
                dialog.dismiss()
            }

            dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
            dialog.show()
        }
    }

    fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.nav_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Titles that are not strings are ignored and leave the toolbar as it is.
     */
    override fun updateToolbarTitle(title: Any?) {
        if (title is String) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.title = title
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }
}
