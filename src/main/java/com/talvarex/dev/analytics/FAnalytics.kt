/*
 * Each call formats one event into a single line passed to logd. Enum values appear by constant
 * name, so a forecast view gives "screen: FORECAST".
 */
package com.talvarex.dev.analytics

import com.talvarex.dev.commons.enums.DataSource
import com.talvarex.dev.commons.logging.logd

/** Usage events, written to the log: no analytics service is reached from here. */
object FAnalytics {

    enum class Screen {
        FORECAST
    }

    fun logScreen(screen: Screen) = logd("screen: ${screen.name}")

    fun logDataSourceSelected(dataSource: DataSource) = logd("data source selected: ${dataSource.name}")

    fun logRadarProviderSelected(radarProvider: String) = logd("radar provider selected: $radarProvider")
}
