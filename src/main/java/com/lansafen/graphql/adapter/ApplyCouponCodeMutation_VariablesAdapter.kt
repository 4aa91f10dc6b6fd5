/*
 * Writes the single code variable of ApplyCouponCodeMutation as a JSON pair, and refuses to parse
 * variables back.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.ApplyCouponCodeMutation

object ApplyCouponCodeMutation_VariablesAdapter : Adapter<ApplyCouponCodeMutation> {
    /**
     * Always throws IllegalStateException, since this adapter only serializes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ApplyCouponCodeMutation = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ApplyCouponCodeMutation
    ) {
        // toJson adds nothing beyond writeVariables.
        writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ApplyCouponCodeMutation
    ) {
        // StringAdapter is non-null, so code is always written. The enclosing object must already
        // be open on the writer.
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
