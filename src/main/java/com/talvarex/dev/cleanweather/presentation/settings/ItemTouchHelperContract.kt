/*
 * Receives drags and swipes by adapter position, as SectionsManagementFragment forwards them from
 * ItemTouchHelper.
 */
package com.talvarex.dev.cleanweather.presentation.settings

/**
 * What a list does when one of its rows is dragged to a new place or swiped.
 */
interface ItemTouchHelperContract {
    fun onViewMoved(fromPosition: Int, toPosition: Int)
    fun onViewSwiped(position: Int)
}
