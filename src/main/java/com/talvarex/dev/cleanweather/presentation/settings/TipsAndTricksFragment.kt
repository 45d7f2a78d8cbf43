/*
 * Shows a fixed, vertically scrolling list of three tips on a settings screen. Each tip pairs a
 * title string, a description string and a drawable. The list lives in the companion object, so
 * every instance shares it, and it is handed to TipsAdapter when the view is created.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentTipsBinding
import com.talvarex.dev.domain.model.TipsItem

class TipsAndTricksFragment : BaseSettingsFragment(R.layout.fragment_tips) {

    private val binding by viewBinding { FragmentTipsBinding.bind(it) }

    /**
     * Resolved lazily on first read rather than at construction, since getString needs the
     * fragment attached to a context.
     */
    override val toolbarTitle: String? by lazy { getString(R.string.settings_tips) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = TipsAdapter(tips)
        binding.recyclerviewTips.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerviewTips.adapter = adapter
    }

    companion object {

        private val tips = listOf(
            TipsItem(R.string.settings_tips_1_title, R.string.settings_tips_1_desc, R.drawable.splash),
            TipsItem(R.string.settings_tips_2_title, R.string.settings_tips_2_desc, R.drawable.splash),
            TipsItem(R.string.settings_tips_3_title, R.string.settings_tips_3_desc, R.drawable.bg_header),
        )

        /**
         * Sets an empty arguments bundle; this fragment reads no arguments.
         */
        fun newInstance() = TipsAndTricksFragment().apply {
            arguments = Bundle()
        }
    }
}
