/*
 * Writes the code variable of CancelCouponByCodeMutation to JSON. The reverse direction always
 * throws.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.CancelCouponByCodeMutation

object CancelCouponByCodeMutation_VariablesAdapter : Adapter<CancelCouponByCodeMutation> {
    /**
     * Parsing variables is unsupported, so this fails with IllegalStateException on every call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CancelCouponByCodeMutation = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CancelCouponByCodeMutation
    ) {
        // Delegates unchanged to writeVariables, which can also be called directly.
        writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CancelCouponByCodeMutation
    ) {
        // Adds one non-null string pair to an object that the caller has already begun.
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
