/*
 * Gives NextFiveHoursWidget's list a NextFiveHoursWidgetRemoteFactory built from the binding
 * intent, which carries the widget id and the weather data.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_hours

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Serves the rows of NextFiveHoursWidget's list.
 */
class NextFiveHoursWidgetRemoteService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NextFiveHoursWidgetRemoteFactory(applicationContext, intent)
}
