package com.talvarex.dev.cleanweather.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvarex.dev.cleanweather.databinding.SectionViewBinding

/** A section of the weather screen: a header with the title and an info text over the content. */
class SectionView(context: Context, title: String, content: View, info: String = "") : LinearLayout(context) {

    private val binding = SectionViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.sectionHeaderTvTitle.text = title
        binding.sectionHeaderTvInfo.text = info
        binding.content.addView(content)
    }
}
