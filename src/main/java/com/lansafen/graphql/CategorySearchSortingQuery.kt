/*
 * Describes one GraphQL query that takes a category id and an optional customer group and fetches
 * the category's default sort key and the list of sort keys it offers. It runs the same way as its
 * sibling operations: id, document and name identify it, serializeVariables writes the two
 * variables, and adapter reads the reply into Data and its nested Category. Category compares and
 * hashes both sort fields, so equal replies give equal objects.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.CategorySearchSortingQuery_ResponseAdapter
import com.lansafen.graphql.adapter.CategorySearchSortingQuery_VariablesAdapter

/**
 * categoryId is required, matching ID! in the document. customerGroupId matches the nullable Int
 * and may be left Absent so that the variable is not sent.
 */
class CategorySearchSortingQuery(
  val categoryId: String,
  val customerGroupId: Optional<Int?>,
) : Query<CategorySearchSortingQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CategorySearchSortingQuerySelections.categoryQuery)
  .build()

  /**
   * Delegates to the variables adapter, which writes categoryId and customerGroupId for the
   * variables declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CategorySearchSortingQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): ObjectAdapter<Data> =
      ObjectAdapter(CategorySearchSortingQuery_ResponseAdapter.Data, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategorySearchSortingQuery) return false
    if (categoryId != other.categoryId) return false
    if (customerGroupId != other.customerGroupId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = categoryId.hashCode()
    result = 31 * result + customerGroupId.hashCode()
    return result
  }

  override fun toString(): String {
    return "CategorySearchSortingQuery(categoryId=$categoryId, customerGroupId=$customerGroupId)"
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
   * Either field may be null, and availableSortBy may also contain null entries, so callers must
   * handle a missing default sort and gaps in the list.
   */
  class Category(
    val defaultSortBy: String?,
    val availableSortBy: List<String?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Category) return false
      if (availableSortBy != other.availableSortBy) return false
      if (defaultSortBy != other.defaultSortBy) return false
      return true
    }

    /**
     * Hashing starts from availableSortBy. With only defaultSortBy set, the hash equals
     * defaultSortBy.hashCode(), and with only availableSortBy set it is 31 times the list's hash.
     */
    override fun hashCode(): Int {
      var result = availableSortBy?.hashCode() ?: 0
      result = 31 * result + (defaultSortBy?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Category(availableSortBy=$availableSortBy, defaultSortBy=$defaultSortBy)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2580176ab26789321e1cdd35be529242a40880036264cdd17dd2748e5b9427f3"

    /**
     * Selects only the two sort fields of the aliased customerCategory, so Data.category is read
     * from the category key.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CategorySearchSorting(${'$'}categoryId: ID!, ${'$'}customerGroupId: Int) { category: customerCategory(id: ${'$'}categoryId, customerGroupId: ${'$'}customerGroupId) { availableSortBy defaultSortBy } }"


    const val OPERATION_NAME: String = "CategorySearchSorting"
  }
}
