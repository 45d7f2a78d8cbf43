/*
 * Lets the user pick the first location, either through a place search run by FtuActivity or from
 * the device once location permission is granted. Both paths go through the LocationsViewModel
 * shared with the activity. Once it reports a saved location the activity moves on, and its errors
 * show as toasts. The search result arrives through the AutocompleteResultListener methods.
 */
package com.talvarex.dev.cleanweather.presentation.ftu

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.afollestad.assent.Permission
import com.afollestad.assent.askForPermissions
import com.google.android.libraries.places.api.model.Place
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.assentLocationPermissions
import com.talvarex.dev.cleanweather.commons.extensions.toast
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentFtuLocationBinding
import com.talvarex.dev.cleanweather.location.LocationsViewModel
import com.talvarex.dev.cleanweather.presentation.base.BaseLocationActivity
import com.talvarex.dev.commons.extensions.showMaterialDialog
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.data.repository.AutocompleteResultListener
import com.talvarex.dev.domain.model.Location
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * First run, step 2: a searched place or the device location is saved, then the next step opens.
 * FtuActivity hands the place search results to this fragment.
 */
class FtuLocationFragment : Fragment(R.layout.fragment_ftu_location), AutocompleteResultListener {

    companion object {
        @JvmStatic
        fun newInstance() = FtuLocationFragment().apply {
            arguments = Bundle()
        }
    }

    private val binding by viewBinding(FragmentFtuLocationBinding::bind)
    /**
     * Shared with the hosting activity, so a location saved through either of them reaches the
     * observers here.
     */
    private val locationsViewModel: LocationsViewModel by sharedViewModel()

    private fun setupViews() {
        // The search itself is started by FtuActivity; under any other host the tap does nothing.
        binding.btnSearchLocation.setOnClickListener {
            (activity as? FtuActivity)?.startLocationAutocomplete()
        }

        binding.btnDeviceLocation.setOnClickListener {
            // Only fine location counts: if just coarse location is granted, the settings dialog
            // is offered instead of adding the device location.
            askForPermissions(*requireContext().assentLocationPermissions()) { result ->
                if (result.isAllGranted(Permission.ACCESS_FINE_LOCATION)) {
                    locationsViewModel.addDeviceLocation()
                } else {
                    offerSettings()
                }
            }
        }
    }

    /** Without the permission, the app's settings page is where the user can still allow it. */
    private fun offerSettings() {
        (activity as? AppCompatActivity)?.showMaterialDialog(
            title = getString(R.string.location_permission_title),
            message = getString(R.string.location_permission_message),
            positiveButtonText = getString(R.string.nav_settings),
            positiveButtonCallback = { (activity as? BaseLocationActivity)?.goToSettings() },
            negativeButtonText = getString(R.string.text_cancel)
        )
    }

    private fun observeData() = with(locationsViewModel) {
        // Bound to the view's lifecycle, so the observers stop with the view and are added again
        // when it is recreated.
        savedLocation.observe(viewLifecycleOwner, Observer {
            (activity as? FtuActivity)?.next()
        })
        error.observe(viewLifecycleOwner, Observer {
            requireContext().toast(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

    /** The place's own id keys it, so the same place searched again replaces its entry. */
    override fun onSuccess(place: Place) {
        locationsViewModel.addLocation(Location.fromPlace(id = place.id.hashCode(), place = place))
    }

    /**
     * A failed search is only logged; the user stays on this step.
     */
    override fun onError(throwable: Throwable) {
        loge(throwable)
    }

    /**
     * A cancelled search leaves the step as it was.
     */
    override fun onCancel() {}
}
