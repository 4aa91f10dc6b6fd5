/*
 * Describes a GraphQL query that asks whether a customer with a given email exists and returns a
 * single nullable Boolean. The email is written as the only variable, and the reply is read into
 * Data. Equality of both the query and its Data rests on their one field.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.CustomerExistCheckQuery_ResponseAdapter
import com.lansafen.graphql.adapter.CustomerExistCheckQuery_VariablesAdapter

/**
 * The email is used exactly as given: nothing here trims it or changes its case, so addresses that
 * differ only in case make distinct, unequal queries.
 */
class CustomerExistCheckQuery(
  val email: String,
) : Query<CustomerExistCheckQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CustomerExistCheckQuerySelections.rootFields)
  .build()

  /**
   * Writes email as the single required variable, which the document declares as String!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CustomerExistCheckQuery_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> =
      ObjectAdapter(CustomerExistCheckQuery_ResponseAdapter.Data, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerExistCheckQuery) return false
    if (email != other.email) return false
    return true
  }

  override fun hashCode(): Int {
    return email.hashCode()
  }

  override fun toString(): String {
    return "CustomerExistCheckQuery(email=$email)"
  }

  /**
   * customerExistCheck is null when the response field is null, which is a different value from
   * false.
   */
  class Data(
    val customerExistCheck: Boolean?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (customerExistCheck != other.customerExistCheck) return false
      return true
    }

    /**
     * Null maps to 0, and any other value uses Boolean's own hash.
     */
    override fun hashCode(): Int {
      return customerExistCheck?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(customerExistCheck=$customerExistCheck)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "80625d57cfea718c63f8ded805beedec4447d2eb5fb240dfac612d6da30b271f"

    /**
     * Selects only the scalar customerExistCheck, so there is no nested object to parse.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CustomerExistCheck(${'$'}email: String!) { customerExistCheck(email: ${'$'}email) }"


    const val OPERATION_NAME: String = "CustomerExistCheck"
  }
}
