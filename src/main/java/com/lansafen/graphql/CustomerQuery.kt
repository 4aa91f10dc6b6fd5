/*
 * Defines a GraphQL query with no variables that fetches the current customer's profile together
 * with all of their saved addresses. Requests go out through document(), id() and name(), and
 * adapter() decodes the reply into Data. Data nests a Customer that holds a list of Address
 * values. Every Customer field is nullable, while Address marks its identifying and postal fields
 * as non-null.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.adapter.CustomerQuery_ResponseAdapter

public class CustomerQuery() : Query<CustomerQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CustomerQuerySelections.rootFields)
  .build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation doesn't have variables
  }

  public override fun adapter(): Adapter<Data> = CustomerQuery_ResponseAdapter.Data.obj()

  /**
   * Equality and hashing depend only on the class, because the query has no variables that could
   * tell two instances apart.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val customer: Customer?,
  ) : Query.Data

  public data class Customer(
    public val id: Int?,
    public val addresses: List<Address>?,
    public val email: String?,
    public val firstname: String?,
    public val lastname: String?,
    public val dob: String?,
    public val defaultBilling: String?,
    public val defaultShipping: String?,
    public val prefix: String?,
    public val customerNo: String?,
    public val websiteId: Int?,
  )

  /**
   * street is a non-null list whose entries can still be null. The two default flags here are
   * Booleans, whereas Customer keeps defaultBilling and defaultShipping as nullable Strings.
   */
  public data class Address(
    public val id: String,
    public val company: String?,
    public val firstname: String,
    public val lastname: String,
    public val street: List<String?>,
    public val city: String,
    public val postcode: String,
    public val region: String?,
    public val regionId: Int?,
    public val countryId: String,
    public val telephone: String?,
    public val defaultBilling: Boolean,
    public val defaultShipping: Boolean,
    public val prefix: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "75756158dd41f7d14a76f0fa34cc17726552245157305cb08f1a090dd1f3c47f"

    /**
     * trimIndent strips the shared indent and the blank first and last lines of the raw string,
     * leaving a single-line document.
     */
    public val OPERATION_DOCUMENT: String =
        """
        query Customer { customer { id addresses { id company firstname lastname street city postcode region regionId countryId telephone defaultBilling defaultShipping prefix } email firstname lastname dob defaultBilling defaultShipping prefix customerNo websiteId } }
        """
          .trimIndent()

    public val OPERATION_NAME: String = "Customer"
  }
}
