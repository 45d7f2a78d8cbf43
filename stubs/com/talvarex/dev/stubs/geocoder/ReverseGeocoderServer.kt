// Stand-in for the remote reverse geocoding service (LocationIQ's "reverse" endpoint) that the app's
// RemoteGeocoderService calls: a small HTTP server on this machine that names a position after the
// nearest place of a built-in table. Point the app at it with the setting GEOCODER_URL (baseUrl).
package com.talvarex.dev.stubs.geocoder

import com.talvarex.dev.commons.distance
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class ReverseGeocoderServer(port: Int = 0) {

    class Place(val latitude: Double, val longitude: Double, val city: String, val country: String, val countryCode: String)

    companion object {
        /** The table positions are named from. */
        val PLACES = listOf(
            Place(51.5074, -0.1278, "London", "United Kingdom", "gb"),
            Place(48.8566, 2.3522, "Paris", "France", "fr"),
            Place(52.5200, 13.4050, "Berlin", "Germany", "de"),
            Place(40.4168, -3.7038, "Madrid", "Spain", "es"),
            Place(41.9028, 12.4964, "Rome", "Italy", "it"),
            Place(52.3676, 4.9041, "Amsterdam", "Netherlands", "nl"),
            Place(52.2297, 21.0122, "Warsaw", "Poland", "pl"),
            Place(40.7128, -74.0060, "New York", "United States of America", "us"),
            Place(-23.5505, -46.6333, "São Paulo", "Brazil", "br"),
            Place(35.6762, 139.6503, "Tokyo", "Japan", "jp"),
            Place(-33.8688, 151.2093, "Sydney", "Australia", "au"),
        )

        /** The place of the table nearest to the position. */
        fun nearest(latitude: Double, longitude: Double): Place =
            PLACES.minByOrNull { distance(it.latitude, latitude, it.longitude, longitude) }!!

        /** Runs the server until the process ends: `ReverseGeocoderServer [port]` (8089 by default). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ReverseGeocoderServer(args.firstOrNull()?.toInt() ?: 8089).start()
            println("Reverse geocoder stand-in at ${server.baseUrl}")
        }
    }

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Where the app reaches this server, e.g. http://localhost:8089/ */
    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/reverse") { exchange -> answer(exchange) }
    }

    fun start(): ReverseGeocoderServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        // Only lat and lon are read: the key parameter is never checked, whereas the real reverse
        // endpoint refuses a request without a valid key.
        val query = (exchange.requestURI.rawQuery ?: "").split("&").mapNotNull {
            val pair = it.split("=", limit = 2)
            if (pair.size == 2) pair[0] to URLDecoder.decode(pair[1], "UTF-8") else null
        }.toMap()
        val latitude = query["lat"]?.toDoubleOrNull()
        val longitude = query["lon"]?.toDoubleOrNull()
        val (code, body) = if (latitude == null || longitude == null) {
            400 to """{"error":"Invalid Request"}"""
        } else {
            // Every valid position gets the nearest city of the table, even far out at sea, where
            // the real service can answer that it is unable to geocode.
            val place = nearest(latitude, longitude)
            // The address carries only city, country and country_code, without the display_name
            // and other fields of the real response.
            200 to """{"lat":"$latitude","lon":"$longitude","address":{"city":"${place.city}",""" +
                """"country":"${place.country}","country_code":"${place.countryCode}"}}"""
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
