/*
 * Parses and writes the CategoryTreeQuery response, whose mobileCategoryTree object is read twice.
 * The first read here takes its __typename, and the second, by
 * RecursiveCategoryTreeImpl_ResponseAdapter.RecursiveCategoryTree, takes the fragment's fields.
 * For that second pass, Data passes the object through obj(true), which buffers it so
 * MobileCategoryTree.fromJson can call reader.rewind(). On output the two parts are written back
 * into one JSON object.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.lansafen.graphql.CategoryTreeQuery
import com.lansafen.graphql.fragment.RecursiveCategoryTreeImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CategoryTreeQuery_ResponseAdapter {
  object Data : Adapter<CategoryTreeQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "mobileCategoryTree"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryTreeQuery.Data {
      var mobileCategoryTree: CategoryTreeQuery.MobileCategoryTree? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the whole object, which the rewind in
          // MobileCategoryTree.fromJson relies on.
          0 -> mobileCategoryTree = MobileCategoryTree.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CategoryTreeQuery.Data(
        mobileCategoryTree = mobileCategoryTree
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategoryTreeQuery.Data,
    ) {
      writer.name("mobileCategoryTree")
      MobileCategoryTree.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.mobileCategoryTree)
    }
  }

  object MobileCategoryTree : Adapter<CategoryTreeQuery.MobileCategoryTree> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CategoryTreeQuery.MobileCategoryTree {
      // __typename is required, so if the key is absent the !! below throws a
      // NullPointerException.
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // Reads the fields again from the start of the same object and returns the fragment value
      // that is stored alongside __typename.
      val recursiveCategoryTree =
          RecursiveCategoryTreeImpl_ResponseAdapter.RecursiveCategoryTree.fromJson(reader,
          customScalarAdapters)

      return CategoryTreeQuery.MobileCategoryTree(
        recursiveCategoryTree = recursiveCategoryTree,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CategoryTreeQuery.MobileCategoryTree,
    ) {
      // The fragment adapter writes its fields right after __typename, inside the same JSON
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      RecursiveCategoryTreeImpl_ResponseAdapter.RecursiveCategoryTree.toJson(writer,
          customScalarAdapters, value.recursiveCategoryTree)
    }
  }
}
