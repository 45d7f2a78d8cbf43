/*
 * Shows the about screen of the settings flow. When the view is created, it sets the host
 * activity's toolbar title and fills in the version label. It also wires two icons: one opens the
 * app's store page, and the other builds a mail intent for feedback.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentAboutBinding
import com.talvarex.dev.commons.extensions.openThisAppGooglePlayStorePage

class AboutFragment : Fragment(R.layout.fragment_about) {

    private val binding by viewBinding(FragmentAboutBinding::bind)

    /**
     * The lint warning about assigning a literal string to a TextView is suppressed because the
     * version label is set from a fixed literal rather than a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbarTitle(getString(R.string.prefs_about))
        with(binding) {
            tvAppVersion.text = "2.10.2"
            ivPlayStore.setOnClickListener {
                requireContext().openThisAppGooglePlayStorePage()
            }
            ivMailFeedback.setOnClickListener {
                sendMail()
            }
        }
    }

    private fun sendMail() {
        val recipients = arrayOf(
            "feedback@mail.example"
        )
        // ACTION_SENDTO with a mailto: URI targets apps that handle mail, while the recipients and
        // subject are carried as extras.
        Intent(Intent.ACTION_SENDTO).apply {
            type = "message/rfc822"
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, "[CleanWeather] Feedback")
            requireContext().run {
                // The intent is started only when some activity can resolve it, so on a device
                // with no matching app the tap does nothing instead of throwing
                // ActivityNotFoundException.
                if (resolveActivity(packageManager) != null) {
                    this@AboutFragment.startActivity(this@apply)
                }
            }
        }
    }

    /**
     * The as? cast yields null under any other host activity, and the title is then left
     * unchanged.
     */
    private fun updateToolbarTitle(title: String) {
        (activity as? MaterialSettingsActivity)?.apply {
            updateToolbarTitle(title)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
