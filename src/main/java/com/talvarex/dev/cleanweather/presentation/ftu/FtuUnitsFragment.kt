/*
 * A first-run setup screen where the user chooses measurement units. Each radio group's
 * checked-change listener writes the chosen enum name into the shared Settings object as soon as
 * the choice changes, so the Next button has nothing left to save. Pressing Next slides the button
 * and fades the content over 500 ms, then asks the hosting FtuActivity to move on.
 */
package com.talvarex.dev.cleanweather.presentation.ftu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentFtuUnitsBinding
import com.talvarex.dev.commons.enums.DistanceUnits
import com.talvarex.dev.commons.enums.PrecipitationIntensityUnits
import com.talvarex.dev.commons.enums.PressureUnits
import com.talvarex.dev.commons.enums.SpeedUnits
import com.talvarex.dev.commons.enums.TemperatureUnits
import com.talvarex.dev.commons.settings.Settings

class FtuUnitsFragment : Fragment(R.layout.fragment_ftu_units) {

    private val binding by viewBinding(FragmentFtuUnitsBinding::bind)
    /**
     * Lazy, so requireContext() is first called from a listener, after the fragment is attached.
     */
    private val settings by lazy { Settings.getInstance(requireContext()) }

    private fun setupViews() {
        binding.btnNext.setOnClickListener {
            // The translation target is the button's current x, so how far it slides depends on
            // where the layout placed it.
            binding.btnNext.animate()
                .translationX(binding.btnNext.x)
                .setDuration(500)
                .withStartAction {
                    binding.llContent.animate()
                        .alpha(0f)
                        .setDuration(500)
                        .start()
                }
                .withEndAction {
                    (activity as? FtuActivity)?.next()
                }
                .start()
        }

        // Settings change only when a check changes, so an untouched group keeps its stored value.
        // Any id other than Fahrenheit, including -1 from a cleared group, stores C.
        binding.groupTemperature.setOnCheckedChangeListener { _, checkedId ->
            settings.unitsTemperature =
                if (checkedId == R.id.btnUnitsTemperatureFahrenheit) TemperatureUnits.F.name
                else TemperatureUnits.C.name
        }

        binding.groupPressure.setOnCheckedChangeListener { _, checkedId ->
            settings.unitsPressure = when (checkedId) {
                R.id.btnUnitsPressureMbar -> PressureUnits.MBAR.name
                R.id.btnUnitsPressurePsi -> PressureUnits.PSI.name
                R.id.btnUnitsPressureMmhg -> PressureUnits.MMHG.name
                R.id.btnUnitsPressureInhg -> PressureUnits.INHG.name
                else -> PressureUnits.MBAR.name
            }
        }

        binding.groupSpeed.setOnCheckedChangeListener { _, checkedId ->
            settings.unitsSpeed = when (checkedId) {
                R.id.btnUnitsSpeedMph -> SpeedUnits.MPH.name
                R.id.btnUnitsSpeedKph -> SpeedUnits.KPH.name
                else -> SpeedUnits.MS.name
            }
        }

        binding.groupDistance.setOnCheckedChangeListener { _, checkedId ->
            settings.unitsDistance =
                if (checkedId == R.id.btnUnitsDistanceMi) DistanceUnits.MI.name
                else DistanceUnits.KM.name
        }

        binding.groupPrecipitation.setOnCheckedChangeListener { _, checkedId ->
            settings.unitsPrecipitationIntensity =
                if (checkedId == R.id.btnUnitsPrecipitationIn) PrecipitationIntensityUnits.IN.name
                else PrecipitationIntensityUnits.MM.name
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {

        @JvmStatic
        fun newInstance() = FtuUnitsFragment().apply {
            // An empty Bundle, so arguments is non-null but holds no keys.
            arguments = Bundle()
        }
    }
}
