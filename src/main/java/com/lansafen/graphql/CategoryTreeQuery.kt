/*
 * Describes a GraphQL query without variables that fetches the mobile category tree as nested
 * nodes. Each node carries an id, parent id, name, active flag, position, level, image and product
 * count. The reply is read into Data, whose MobileCategoryTree keeps the __typename alongside the
 * RecursiveCategoryTree fragment that holds the node data and its children. The query takes no
 * arguments and has no state, so equals and hashCode treat every instance as the same query.
 */
package com.lansafen.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.lansafen.graphql.adapter.CategoryTreeQuery_ResponseAdapter
import com.lansafen.graphql.fragment.RecursiveCategoryTree

class CategoryTreeQuery : Query<CategoryTreeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.lansafen.graphql.type.Query.type
  )
  .selections(selections = com.lansafen.graphql.selections.CategoryTreeQuerySelections.categoryTreeQuery)
  .build()

  /**
   * Nothing is written, because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): ObjectAdapter<Data> =
      ObjectAdapter(CategoryTreeQuery_ResponseAdapter.Data, false)

  /**
   * Any two CategoryTreeQuery objects are equal whatever their identity. The javaClass comparison
   * returns false for null and for every other type.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other.javaClass == CategoryTreeQuery::class.java
  }

  /**
   * Returns the same value for every instance, as equals requires.
   */
  override fun hashCode(): Int {
    return CategoryTreeQuery::class.hashCode()
  }

  class Data(
    val mobileCategoryTree: MobileCategoryTree?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (mobileCategoryTree != other.mobileCategoryTree) return false
      return true
    }

    override fun hashCode(): Int {
      return mobileCategoryTree?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(mobileCategoryTree=$mobileCategoryTree)"
    }
  }

  /**
   * __typename is non-null and is kept next to the fragment data because the document requests it
   * on every node.
   */
  class MobileCategoryTree(
    val __typename: String,
    val recursiveCategoryTree: RecursiveCategoryTree,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MobileCategoryTree) return false
      if (__typename != other.__typename) return false
      if (recursiveCategoryTree != other.recursiveCategoryTree) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + recursiveCategoryTree.hashCode()
      return result
    }

    override fun toString(): String {
      return "MobileCategoryTree(__typename=$__typename, recursiveCategoryTree=$recursiveCategoryTree)"
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "59a110cd4ace54a04f4d7405f920abaabea80588f859196fa2c87119cf67f587"

    /**
     * The recursive fragment spells out four levels of children under the root, so the tree
     * reaches at most five levels and deeper nodes are not requested.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CategoryTree { mobileCategoryTree { __typename ...recursiveCategoryTree } }  fragment categoryTreeData on MobileCategoryTree { id parentId name isActive position level image productCount }  fragment recursiveCategoryTree on MobileCategoryTree { __typename ...categoryTreeData children { __typename ...categoryTreeData children { __typename ...categoryTreeData children { __typename ...categoryTreeData children { __typename ...categoryTreeData } } } } }"


    const val OPERATION_NAME: String = "CategoryTree"
  }
}
