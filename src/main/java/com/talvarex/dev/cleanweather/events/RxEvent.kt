package com.talvarex.dev.cleanweather.events

/** The events sent through RxBus. */
sealed class RxEvent {
    /** The weather notification must be drawn again, for instance in another language. */
    object EventUpdateActiveNotificationService : RxEvent()
}
