/*
 * Represents one settings list entry with an id, a label, a selection flag, optional details and
 * the unlock flag passed to SettingsItem. equals, hashCode and toString are written by hand over
 * all five properties, so two items are equal only when every property matches.
 */
package com.talvarex.dev.cleanweather.presentation.settings

class GenericSettingsItem(
    val id: String,
    val name: String,
    var isSelected: Boolean = false,
    val details: String = "",
    override val isUnlocked: Boolean
) : SettingsItem(isUnlocked) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericSettingsItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // isSelected is a var, so changing it alters equality and the hash code, and a mutated
        // item kept in a hash-based set or map will no longer be found.
        if (isSelected != other.isSelected) return false
        if (details != other.details) return false
        if (isUnlocked != other.isUnlocked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // Each property is folded in with the multiplier 31, and booleans contribute 1 or 0.
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + details.hashCode()
        result = 31 * result + (if (isUnlocked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GenericSettingsItem(id=$id, name=$name, isSelected=$isSelected, details=$details, isUnlocked=$isUnlocked)"
    }

}
