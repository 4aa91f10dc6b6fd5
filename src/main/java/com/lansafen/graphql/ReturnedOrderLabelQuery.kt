/*
 * Describes a GraphQL query, not a mutation, that fetches a return label for one order. The
 * retourId and orderId constructor values become the two Int! variables, which the variables
 * adapter writes during serializeVariables. rootField starts from the schema's Query type. The
 * response adapter parses the reply into Data and its nested ReturnedOrderLabel.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.ReturnedOrderLabelQuery_ResponseAdapter
import com.lansafen.graphql.adapter.ReturnedOrderLabelQuery_VariablesAdapter

/**
 * Both ids are Kotlin Int, matching GraphQL Int, a signed 32-bit value. ReturnedOrderLabelQuery(5,
 * 7) and ReturnedOrderLabelQuery(7, 5) are different queries, because each id is bound to its own
 * argument.
 */
data class ReturnedOrderLabelQuery(val retourId: Int, val orderId: Int) :
    Query<ReturnedOrderLabelQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.ReturnedOrderLabelQuerySelections.returnedOrderLabelSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReturnedOrderLabelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(ReturnedOrderLabelQuery_ResponseAdapter.Data, false)

  data class Data(
      val returnedOrderLabel: ReturnedOrderLabel?,
  ) : Query.Data

  /**
   * Every field is nullable, so callers must handle a reply where success, message or retourLabel
   * is null. The three names match the selection in the document.
   */
  data class ReturnedOrderLabel(
      val success: Boolean?,
      val message: String?,
      val retourLabel: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "934c0f90232b4d38b507c3886ccdc257ddc2ce726a4032ffe5fc16dc84360428"

    /**
     * GraphQL binds each value by name, $retourId to retourId and $orderId to orderId, so the
     * order of the arguments does not matter.
     */
    const val OPERATION_DOCUMENT: String =
        "query ReturnedOrderLabel(\$retourId: Int!, \$orderId: Int!) { returnedOrderLabel(retourId: \$retourId, orderId: \$orderId) { success message retourLabel } }"

    const val OPERATION_NAME: String = "ReturnedOrderLabel"
  }
}
