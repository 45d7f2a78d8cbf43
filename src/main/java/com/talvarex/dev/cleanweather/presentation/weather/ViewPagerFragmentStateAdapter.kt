/*
 * Feeds ViewPager2 with WeatherFragment pages. fragmentList sets the page count; addFragment fills
 * it and removeAll empties it. Each page is built by WeatherFragment.newInstance from its
 * position.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragmentList: ArrayList<WeatherFragment> = arrayListOf()

    fun addFragment(fragment: WeatherFragment) {
        fragmentList.add(fragment)
    }

    /**
     * Entries held in fragmentList are not returned here.
     */
    override fun createFragment(position: Int): Fragment = WeatherFragment.newInstance(position)

    override fun getItemCount(): Int = fragmentList.size

    val fragmentsCount: Int
        get() = fragmentList.size

    fun removeAll() = fragmentList.clear()
}
