package com.lansafen.mobile.database.impl.room.utils

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds; null stays null both ways.
 */
class DateTimeTypeConverters {

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun timestampToDate(value: Long?): Date? = value?.let { Date(it) }
}
