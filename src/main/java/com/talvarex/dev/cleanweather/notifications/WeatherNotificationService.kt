/*
 * Runs a foreground service whose ongoing notification shows the current weather for the location
 * flagged for the status bar. onCreate creates the channel, posts a placeholder and subscribes to
 * the update event. That event and every start command both run update, which reads the first list
 * of locations, loads the flagged location's weather and replaces the placeholder under the same
 * notification id. When no location is flagged, the chain completes empty and the service stops
 * itself. All subscriptions share one CompositeDisposable, which is cleared on destroy.
 */
package com.talvarex.dev.cleanweather.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.events.RxEvent
import com.talvarex.dev.cleanweather.presentation.splashscreen.SplashScreenActivity
import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.commons.locale.AppSupportedLocales
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.commons.rx.RxBus
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.domain.repository.WeatherRepository
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

/**
 * Keeps the weather of the location marked isInStatusbar in the status bar, and draws it again on
 * each EventUpdateActiveNotificationService. With no such location it stops.
 */
class WeatherNotificationService : Service(), KoinComponent {

    private val locationsRepository: LocationsRepository by inject()
    private val schedulerProvider: SchedulerProvider by inject()
    /**
     * Resolved lazily from the Koin scope named after DATA_SOURCE_SCOPE. The scope is created here
     * if none with that id exists yet, so the service uses the same scoped repository as other
     * users of that scope.
     */
    private val weatherRepository: WeatherRepository by lazy {
        getKoin().getOrCreateScope(KoinScopes.DATA_SOURCE_SCOPE.name, named(KoinScopes.DATA_SOURCE_SCOPE.name)).get<WeatherRepository>()
    }
    private val disposable = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later the channel must exist before startForeground; low importance
            // posts updates without sound.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.settings_notifications), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // A started foreground service must show its notification at once; the weather follows.
        startForeground(NOTIFICATION_ID, notification(getString(R.string.app_name), ""))
        RxBus.listen(RxEvent.EventUpdateActiveNotificationService::class.java)
            .subscribe { update() }
            .addTo(disposable)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        update()
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // update again.
        return START_STICKY
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    private fun update() {
        // firstElement takes only the current list, so the chain ends instead of following later
        // changes. A null from fromCallable makes the Maybe empty, which reaches the completion
        // handler and stops the service.
        locationsRepository.getLocations().firstElement()
            .flatMap { locations -> Maybe.fromCallable<Location> { locations.firstOrNull { it.isInStatusbar } } }
            .flatMapSingleElement { location ->
                weatherRepository.getWeatherData(
                    location,
                    language = AppSupportedLocales.apiLanguage(this),
                    refreshInterval = Settings.getInstance(this).weatherRefreshInterval,
                    forceRefresh = false
                ).map { data ->
                    notification(
                        "${Managers.unitsManager.temperature(data.temperature)} ${data.conditionsShort}",
                        location.formattedName
                    )
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { getSystemService(NotificationManager::class.java).notify(NOTIFICATION_ID, it) },
                { loge(it) },
                { stopSelf() }
            )
            .addTo(disposable)
    }

    /**
     * Ongoing, so the user cannot swipe it away; a tap opens SplashScreenActivity.
     */
    private fun notification(title: String, text: String) = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle(title)
        .setContentText(text)
        .setOngoing(true)
        .setContentIntent(
            PendingIntent.getActivity(
                this, 0, Intent(this, SplashScreenActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
        )
        .build()

    companion object {
        private const val CHANNEL_ID = "weather"
        private const val NOTIFICATION_ID = 1
    }
}
