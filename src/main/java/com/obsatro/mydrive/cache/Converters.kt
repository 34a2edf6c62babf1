package com.obsatro.mydrive.cache

import androidx.room.TypeConverter

import java.util.Date

/**
 * Room stores a date as its epoch milliseconds.
 */
class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
