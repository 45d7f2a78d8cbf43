/*
 * Gives NextFiveDaysBasicWidget's list a NextFiveDaysBasicWidgetRemoteFactory built from the
 * binding intent and the application context, which lives as long as the process.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_days_basic

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Serves the rows of NextFiveDaysBasicWidget's list.
 */
class NextFiveDaysBasicWidgetRemoteService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NextFiveDaysBasicWidgetRemoteFactory(applicationContext, intent)
}
