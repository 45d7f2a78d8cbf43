// Stand-in for the Weather library's PrecipType (com.github.matteobattilana.weather): the kinds of precipitation shown.
package com.github.matteobattilana.weather;

public enum PrecipType {
    CLEAR, RAIN, SNOW
}
