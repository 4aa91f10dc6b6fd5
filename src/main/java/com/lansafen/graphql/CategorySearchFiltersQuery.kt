/*
 * Describes one GraphQL query that takes a category id and an optional customer group and fetches
 * the filter facets of that category's product list, which are aggregations together with their
 * buckets. Apollo's runtime identifies the operation through id, document and name. It writes
 * categoryId and customerGroupId through the variables adapter in serializeVariables, and adapter
 * parses the JSON reply into the nested Data, Category, ProductList, Aggregation and Bucket
 * classes. Those classes only hold values, and their equals and hashCode compare every field, so
 * two parsed replies with the same content are equal.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.CategorySearchFiltersQuery_ResponseAdapter
import com.lansafen.graphql.adapter.CategorySearchFiltersQuery_VariablesAdapter
import com.lansafen.graphql.type.AggregationType

/**
 * customerGroupId is an Optional, so a caller can omit the variable (Absent) or send it, even as
 * an explicit null (Present(null)). These are different values and make the queries unequal in
 * equals.
 */
class CategorySearchFiltersQuery(
  val categoryId: String,
  val customerGroupId: Optional<Int?>,
) : Query<CategorySearchFiltersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Describes the selection tree rooted at the schema's Query type under the key data, so the
   * runtime can walk the response field by field without parsing the document text.
   */
  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CategorySearchFiltersQuerySelections.categoryQuery)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CategorySearchFiltersQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Parses the reply with the response adapter's Data reader. The false flag leaves the reader
   * unbuffered, so it consumes the JSON in stream order.
   */
  override fun adapter(): ObjectAdapter<Data> =
      ObjectAdapter(CategorySearchFiltersQuery_ResponseAdapter.Data, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategorySearchFiltersQuery) return false
    if (categoryId != other.categoryId) return false
    if (customerGroupId != other.customerGroupId) return false
    return true
  }

  /**
   * Combines both properties with the usual multiplier of 31, so equal queries get equal hashes as
   * equals requires, for example when a query is used as a map key.
   */
  override fun hashCode(): Int {
    var result = categoryId.hashCode()
    result = 31 * result + customerGroupId.hashCode()
    return result
  }

  override fun toString(): String {
    return "CategorySearchFiltersQuery(categoryId=$categoryId, customerGroupId=$customerGroupId)"
  }

  class Data(
    val category: Category?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (category != other.category) return false
      return true
    }

    override fun hashCode(): Int {
      return category?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(category=$category)"
    }
  }

  /**
   * The document aliases customerCategory as category, and that alias is the response key this
   * class is read from. productList is null when the server returns null for it.
   */
  class Category(
    val productList: ProductList?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Category) return false
      if (productList != other.productList) return false
      return true
    }

    override fun hashCode(): Int {
      return productList?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Category(productList=$productList)"
    }
  }

  /**
   * aggregations is non-null in its type, unlike every member of Aggregation, so the list itself
   * cannot be null, though it may be empty.
   */
  class ProductList(
    aggregations: List<Aggregation>,
  ) {
    val aggregations: List<Aggregation> = aggregations

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductList) return false
      if (aggregations != other.aggregations) return false
      return true
    }

    override fun hashCode(): Int {
      return aggregations.hashCode()
    }

    override fun toString(): String {
      return "ProductList(aggregations=$aggregations)"
    }
  }

  /**
   * Represents one filter facet. Every field is nullable, and buckets may be null itself or
   * contain null entries.
   */
  class Aggregation(
    val field: String?,
    val type: AggregationType?,
    val buckets: List<Bucket?>?,
    val title: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Aggregation) return false
      if (field != other.field) return false
      if (type != other.type) return false
      if (buckets != other.buckets) return false
      if (title != other.title) return false
      return true
    }

    /**
     * Null fields hash as 0. Aggregation(null, null, null, null) therefore hashes to 0, and an
     * aggregation whose only non-null field is title hashes to title.hashCode().
     */
    override fun hashCode(): Int {
      var result = field?.hashCode() ?: 0
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (buckets?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Aggregation(field=$field, type=$type, buckets=$buckets, title=$title)"
    }
  }

  /**
   * range is a list of nullable doubles, as selected by the document's range field, and nothing
   * here checks its length or order.
   */
  class Bucket(
    val value: String?,
    val title: String?,
    val range: List<Double?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Bucket) return false
      if (value != other.value) return false
      if (range != other.range) return false
      if (title != other.title) return false
      return true
    }

    /**
     * Hashes in the order value, range, title, which differs from the constructor order but
     * matches equals. With only value set, the result is 961 times value.hashCode().
     */
    override fun hashCode(): Int {
      var result = value?.hashCode() ?: 0
      result = 31 * result + (range?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Bucket(value=$value, range=$range, title=$title)"
  }

  companion object {
    /**
     * An identifier that can be sent in place of OPERATION_DOCUMENT, so it has to stay in step
     * with the document text that the adapters parse against.
     */
    const val OPERATION_ID: String =
        "5a61f0833463b27938b306f2a39194aa16d9c646646ddef146e768e19ff452ba"

    /**
     * The filters argument is a literal empty list, so the aggregations describe the category's
     * unfiltered product list. ${'$'} produces a literal dollar sign, because a bare one would
     * start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CategorySearchFilters(${'$'}categoryId: ID!, ${'$'}customerGroupId: Int) { category: customerCategory(id: ${'$'}categoryId, customerGroupId: ${'$'}customerGroupId) { productList(input: { filters: [] } ) { aggregations { field type buckets { value range title } title } } } }"


    const val OPERATION_NAME: String = "CategorySearchFilters"
  }
}
