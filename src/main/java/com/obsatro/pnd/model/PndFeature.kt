/*
 * Room entity for one feature's connection record on a device, keyed by a string id, with
 * read-only flags for the connecting and connected states. Hashing folds in every field, and
 * equality compares those hash codes.
 */
package com.obsatro.pnd.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PndFeature (
        @NonNull
        @PrimaryKey
        val id: String,
        @NonNull
        val deviceId: String,

        @NonNull
        val type: PndFeatureType,

        @NonNull
        val state: ConnectionState = ConnectionState.DISCONNECTED,

        val error: String? = null
) {
    /**
     * True only while state is CONNECTING; computed on each read from state.
     */
    val connecting: Boolean
        get() {
            return state == ConnectionState.CONNECTING
        }

    val connected: Boolean
        get() {
            return state == ConnectionState.CONNECTED
        }

    /**
     * Starts from 217 plus id's hash, then multiplies by 31 before adding each later field in
     * order; a null error adds a fixed constant in place of a hash.
     */
    override fun hashCode(): Int {
        var result = 217
        result += id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + (error?.hashCode() ?: 3392903)
        return result
    }

    override fun toString(): String {
        return "Feature: " + type + ", " + state.name + ", error: " + error
    }

    /**
     * Two objects count as equal whenever their hashCode values match; a null argument is compared
     * as 0.
     */
    override fun equals(other: Any?): Boolean {
        return (other?.hashCode() ?: 0) == hashCode()
    }

}
