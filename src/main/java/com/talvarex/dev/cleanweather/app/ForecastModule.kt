package com.talvarex.dev.cleanweather.app

import org.koin.dsl.module

val forecastModule = module {
}
