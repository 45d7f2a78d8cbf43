package com.talvarex.dev.domain.model.units

/** The SI unit system as the weather services name it. */
class UnitsSi {
    val name = "si"
}
