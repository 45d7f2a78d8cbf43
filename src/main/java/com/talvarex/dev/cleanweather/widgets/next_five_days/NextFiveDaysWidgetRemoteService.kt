/*
 * Hands the list's binding intent, which carries the widget's data and settings, to a new
 * NextFiveDaysWidgetRemoteFactory built with the application context.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_days

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Serves the rows of NextFiveDaysWidget's list.
 */
class NextFiveDaysWidgetRemoteService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NextFiveDaysWidgetRemoteFactory(applicationContext, intent)
}
