/*
 * Room type converters that store enums as their names and a feature set as one semicolon-joined
 * string. Reading a set drops unknown names, while the single-value readers call valueOf directly
 * and throw on a name that matches no constant.
 */
package com.obsatro.pnd.persistance

import androidx.room.TypeConverter

import com.obsatro.pnd.model.ConnectionState
import com.obsatro.pnd.model.NavigationDevice
import com.obsatro.pnd.model.PndFeatureType

class Converters {
    /**
     * An empty column gives an empty set. Otherwise the text is split on ';', duplicates collapse,
     * and only names matching a PndFeatureType are kept, so "VOICE;BOGUS;VOICE" gives {VOICE}.
     */
    @TypeConverter
    fun fromString(value: String): Set<PndFeatureType> {

        val list = HashSet<PndFeatureType>()

        var features: HashSet<String> = if (value.isNotEmpty()) HashSet<String>(value.split(";")) else HashSet()
        list.addAll(features.filter { isValidFeature(it) }.map { PndFeatureType.valueOf(it) })
        return list
    }

    /**
     * True when valueOf succeeds; any exception it throws is taken to mean the name matches no
     * constant.
     */
    private fun isValidFeature(name: String): Boolean {
        var featureType: PndFeatureType? = null
        try {
            featureType = PndFeatureType.valueOf(name)
        } catch (e: Exception)  { }
        return featureType != null
    }


    @TypeConverter
    fun fromFeatureSet(features: Set<PndFeatureType>): String {
        return features.map { it.name }.joinToString(";")
    }

    @TypeConverter
    fun fromString(type: PndFeatureType): String {
        return type.name
    }

    @TypeConverter
    fun fromType(type: String): PndFeatureType  {
        return PndFeatureType.valueOf(type)
    }

    @TypeConverter
    fun fromString(type: NavigationDevice.Type): String {
        return type.name
    }

    @TypeConverter
    fun fromDeviceType(type: String): NavigationDevice.Type  {
        return NavigationDevice.Type.valueOf(type)
    }

    @TypeConverter
    fun fromString(state: ConnectionState): String {
        return state.name
    }

    @TypeConverter
    fun fromConnectionState(state: String): ConnectionState  {
        return ConnectionState.valueOf(state)
    }

}
