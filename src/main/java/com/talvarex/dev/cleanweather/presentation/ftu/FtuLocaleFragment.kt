/*
 * Lists the supported languages with the active one marked, and lets the user switch language
 * before the first-use flow continues. Tapping a language saves it, applies it through Lingver and
 * recreates the activity, so the screen is rebuilt in that language. Next saves the choice, plays
 * a slide-and-fade animation and then asks the host to advance.
 */
package com.talvarex.dev.cleanweather.presentation.ftu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentFtuLocaleBinding
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItem
import com.talvarex.dev.cleanweather.presentation.settings.GenericSettingsItemAdapter
import com.talvarex.dev.commons.locale.AppSupportedLocales
import com.talvarex.dev.commons.settings.Settings
import com.yariksoffice.lingver.Lingver
import java.util.Locale

class FtuLocaleFragment : Fragment(R.layout.fragment_ftu_locale) {

    companion object {
        @JvmStatic
        fun newInstance() = FtuLocaleFragment().apply {
            arguments = Bundle()
        }
    }

    private val binding: FragmentFtuLocaleBinding by viewBinding(FragmentFtuLocaleBinding::bind)
    private val settings by lazy { Settings.getInstance(requireContext()) }
    private lateinit var selectedLocale: String

    private fun setupViews() {
        // Both lists come from the same locales in the same order, so zip pairs each ISO code with
        // its display name, which is written in the current default locale.
        val canonicalLanguages = AppSupportedLocales.locales.map { it.displayLanguage }
        val isoLanguages = AppSupportedLocales.locales.map {
            it.language
        }
        val settingsItems = isoLanguages.zip(canonicalLanguages).map { (iso, canonical) ->
            GenericSettingsItem(
                id = iso,
                name = canonical,
                isSelected = iso == Lingver.getInstance().getLanguage(),
                isUnlocked = true
            )
        }

        // first throws if Lingver's current language is not among AppSupportedLocales.
        selectedLocale = settingsItems.first{ it.isSelected }.id

        val adapter = GenericSettingsItemAdapter(settingsItems).apply {
            // On recreation, the activity's onCreate shows the locale step again, now in the new
            // language.
            onItemClickCallback = {
                settings.locale = it.id
                selectedLocale = it.id
                Lingver.getInstance().setLocale(requireActivity().applicationContext, Locale(it.id))
                activity?.recreate()
            }
        }

        binding.rvLocales.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false)
            this.adapter = adapter
        }

        binding.btnNext.setOnClickListener {
            settings.locale = selectedLocale
            // The button slides right by its own x offset while the list fades over the same 500
            // ms. next() runs only after the slide ends, and only if the host is an FtuActivity.
            binding.btnNext.animate()
                .translationX(binding.btnNext.x)
                .setDuration(500)
                .withStartAction {
                    binding.rvLocales.animate().alpha(0f).setDuration(500).start()
                }
                .withEndAction {
                    (activity as? FtuActivity)?.next()
                }.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
