/*
 * Checks whether epoch-millisecond instants fall within day-, hour- or range-based windows in a
 * named time zone, and converts between instants and pattern-formatted text. Each window is built
 * as a Joda Interval, which includes its start and excludes its end. Each method turns its zone ID
 * into a DateTimeZone first, and Joda throws IllegalArgumentException for an unknown ID.
 */
package com.talvarex.dev.commons

import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

object JodaDateTimeUtils {

    /**
     * True when start <= value < end; Joda rejects an end that comes before the start.
     */
    fun isDay(value: Long, start: Long, end: Long) = Interval(
        DateTime(start),
        DateTime(end)
    ).contains(DateTime(value))

    /**
     * The calendar day of the first instant in the given zone (device default if omitted) sets the
     * window, and the second instant is tested against it.
     */
    fun isSameDay(
        milliseconds: Long,
        toCompare: Long,
        timezoneId: String = DateTimeZone.getDefault().id
    ): Boolean {
        val timezone = DateTimeZone.forID(timezoneId)
        val cal = DateTime(milliseconds, timezone)
        val calC = DateTime(toCompare, timezone)
        val interval = Interval(
            cal.withTimeAtStartOfDay(),
            cal.plusDays(1).withTimeAtStartOfDay()
        )
        return interval.contains(calC)
    }

    /**
     * Truncates the current time to the top of the hour, so at 14:37 the window is 14:00 up to
     * 15:00.
     */
    fun isThisHour(value: Long, timezoneId: String): Boolean {
        val timezone = DateTimeZone.forID(timezoneId)
        val today = DateTime(timezone)
            .withMinuteOfHour(0)
            .withSecondOfMinute(0)
            .withMillisOfSecond(0)
        return Interval(today, today.plusHours(1)).contains(DateTime(value, timezone))
    }

    fun isToday(value: Long, timezoneId: String): Boolean {
        val timezone = DateTimeZone.forID(timezoneId)
        val today = DateTime(timezone)
        val interval = Interval(
            today.withTimeAtStartOfDay(),
            today.plusDays(1).withTimeAtStartOfDay()
        )
        return interval.contains(DateTime(value, timezone))
    }

    /**
     * Adding a day first, then taking start of day, gives the whole next calendar day in that
     * zone.
     */
    fun isTomorrow(value: Long, timezoneId: String): Boolean {
        val timezone = DateTimeZone.forID(timezoneId)
        val tomorrow = DateTime(timezone).plusDays(1)
        val interval = Interval(
            tomorrow.withTimeAtStartOfDay(),
            tomorrow.plusDays(1).withTimeAtStartOfDay()
        )
        return interval.contains(DateTime(value, timezone))
    }

    fun toDate(
        value: Long,
        pattern: String,
        timezoneId: String = DateTimeZone.getDefault().id
    ): String {
        val timezone = DateTimeZone.forID(timezoneId)
        val dateTime = DateTime(value, timezone)
        return DateTimeFormat.forPattern(pattern).withZone(timezone).print(dateTime.millis)
    }

    /**
     * Only minutes are zeroed, so 14:37:12 becomes 14:00:12; any seconds the pattern prints are
     * kept.
     */
    fun toExactHour(value: Long, pattern: String, timezoneId: String): String {
        val timezone = DateTimeZone.forID(timezoneId)
        val dateTime = DateTime(value, timezone).withMinuteOfHour(0)
        return DateTimeFormat.forPattern(pattern).withZone(timezone).print(dateTime.millis)
    }

    /**
     * English locale makes month and day names parse in English; text that does not match the
     * pattern throws IllegalArgumentException.
     */
    fun String.toMillis(pattern: String, timezoneId: String): Long {
        val timezone = DateTimeZone.forID(timezoneId)
        val formatter = DateTimeFormat.forPattern(pattern).withZone(timezone)
            .withLocale(Locale.ENGLISH)
        val dateTime = formatter.parseDateTime(this)
        return dateTime.millis
    }
}
