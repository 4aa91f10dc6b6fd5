/*
 * Defines a fixed GraphQL query with no variables that asks for the current customer's id, groupId
 * and email. The Apollo runtime calls document(), id() and name() to send the request. It then
 * uses adapter() to turn the JSON response into Data, whose nullable customer wraps a Customer.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.CustomerIdQuery_ResponseAdapter

public class CustomerIdQuery() : Query<CustomerIdQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CustomerIdQuerySelections.rootFields)
  .build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have variables
  }

  public override fun adapter(): Adapter<Data> = CustomerIdQuery_ResponseAdapter.Data.obj()

  /**
   * The query carries no variables, so any two instances are interchangeable and equality compares
   * only their classes; hashCode uses the class hash to stay consistent with this.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * customer is nullable, so callers must handle a response that has no customer.
   */
  public data class Data(
    public val customer: Customer?,
  ) : Query.Data

  public data class Customer(
    public val id: Int?,
    public val groupId: Int?,
    public val email: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "b9509ce3afb367c1ede35940a4f608e1cd73b5ced02f2766c8fcec95238ead5f"

    public val OPERATION_DOCUMENT: String =
        "query CustomerId { customer { id groupId email } }"

    public val OPERATION_NAME: String = "CustomerId"
  }
}
