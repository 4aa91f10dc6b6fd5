/*
 * Turns JSON response objects into the RecursiveCategoryTree model and back, with one adapter
 * object per nesting level. Reading each level takes two passes over the same JSON object. The
 * first pass collects __typename and children, handing each element of children to the next
 * level's adapter. The second pass rewinds and lets the CategoryTreeData adapter read the
 * fragment's fields from the same object. Writing emits __typename and children, then lets
 * CategoryTreeData add its fields to the same open object. No adapter writes beginObject or
 * endObject itself, so the caller opens and closes each object.
 */
package com.lansafen.graphql.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object RecursiveCategoryTreeImpl_ResponseAdapter {
  public object RecursiveCategoryTree :
      Adapter<com.lansafen.graphql.fragment.RecursiveCategoryTree> {
    /**
     * The position of each name is the index selectName returns, and the when branches below
     * depend on that order: 0 is __typename and 1 is children.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "children")

    /**
     * The reader must already be inside the object and able to rewind, because this adapter is not
     * wrapped in ObjectAdapter the way the child levels are.
     */
    public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.RecursiveCategoryTree {
      var __typename: String? = null
      var children: List<com.lansafen.graphql.fragment.RecursiveCategoryTree.Child?>? = null
      // The loop ends on any selectName result other than 0 or 1. A name that comes twice is read
      // twice, and the later value replaces the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers match the type List<Child?>?: the outer nullable accepts a null list,
          // list reads the array, and the inner nullable accepts null elements. The true flag on
          // ObjectAdapter buffers each element, which gives the Child adapter's own rewind an
          // object it can go back over.
          1 -> children = ObjectAdapter(Child,
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's own fields are read from the start of the same object
      reader.rewind()
      // Without the preceding rewind, this call would start after the last field and find nothing
      // to read.
      val categoryTreeData = CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.fromJson(reader,
          customScalarAdapters)
      // Throws if the response had no __typename; it also smart-casts the variable to String for
      // the constructor below. An absent children field, by contrast, stays null.
      __typename!!
      return com.lansafen.graphql.fragment.RecursiveCategoryTree(
        __typename = __typename,
        children = children,
        categoryTreeData = categoryTreeData
      )
    }

    /**
     * Field order on output is __typename, children, then whatever CategoryTreeData writes; all of
     * it lands in the one object the caller has opened.
     */
    public fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.RecursiveCategoryTree,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("children")
      ObjectAdapter(Child,
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.children)
      // The fragment's fields are flattened into this object rather than nested under a name,
      // which mirrors how readValue reads them back after the rewind.
      CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.toJson(writer, customScalarAdapters,
          value.categoryTreeData)
    }

    /**
     * fromJson and toJson only forward to readValue and writeValue, so both entry points behave
     * the same.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.RecursiveCategoryTree =
        readValue(reader, customScalarAdapters)

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.RecursiveCategoryTree,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }
  }

  /**
   * Uses the same read-rewind-read pattern as the root, with Child1 as the element type of
   * children; the same holds for Child1 and Child2 below, one level deeper each time.
   */
  public object Child : Adapter<com.lansafen.graphql.fragment.RecursiveCategoryTree.Child> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "children")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.RecursiveCategoryTree.Child {
      var __typename: String? = null
      var children: List<com.lansafen.graphql.fragment.RecursiveCategoryTree.Child1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> children = ObjectAdapter(Child1, true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's own fields are read from the start of the same object
      reader.rewind()
      val categoryTreeData = CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.fromJson(reader,
          customScalarAdapters)
      __typename!!
      return com.lansafen.graphql.fragment.RecursiveCategoryTree.Child(
        __typename = __typename,
        children = children,
        categoryTreeData = categoryTreeData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.RecursiveCategoryTree.Child,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("children")
      ObjectAdapter(Child1,
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.children)
      CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.toJson(writer, customScalarAdapters,
          value.categoryTreeData)
    }
  }

  public object Child1 : Adapter<com.lansafen.graphql.fragment.RecursiveCategoryTree.Child1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "children")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.RecursiveCategoryTree.Child1 {
      var __typename: String? = null
      var children: List<com.lansafen.graphql.fragment.RecursiveCategoryTree.Child2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> children = ObjectAdapter(Child2, true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's own fields are read from the start of the same object
      reader.rewind()
      val categoryTreeData = CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.fromJson(reader,
          customScalarAdapters)
      __typename!!
      return com.lansafen.graphql.fragment.RecursiveCategoryTree.Child1(
        __typename = __typename,
        children = children,
        categoryTreeData = categoryTreeData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.RecursiveCategoryTree.Child1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("children")
      ObjectAdapter(Child2,
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.children)
      CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.toJson(writer, customScalarAdapters,
          value.categoryTreeData)
    }
  }

  public object Child2 : Adapter<com.lansafen.graphql.fragment.RecursiveCategoryTree.Child2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "children")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.RecursiveCategoryTree.Child2 {
      var __typename: String? = null
      var children: List<com.lansafen.graphql.fragment.RecursiveCategoryTree.Child3?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> children = ObjectAdapter(Child3, true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's own fields are read from the start of the same object
      reader.rewind()
      val categoryTreeData = CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.fromJson(reader,
          customScalarAdapters)
      __typename!!
      return com.lansafen.graphql.fragment.RecursiveCategoryTree.Child2(
        __typename = __typename,
        children = children,
        categoryTreeData = categoryTreeData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.RecursiveCategoryTree.Child2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("children")
      ObjectAdapter(Child3,
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.children)
      CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.toJson(writer, customScalarAdapters,
          value.categoryTreeData)
    }
  }

  /**
   * At the deepest level only __typename is selected, so the model cannot hold anything deeper in
   * the response.
   */
  public object Child3 : Adapter<com.lansafen.graphql.fragment.RecursiveCategoryTree.Child3> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.RecursiveCategoryTree.Child3 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's own fields are read from the start of the same object
      reader.rewind()
      // Even with no children to read, the rewind is still needed, because selectName has already
      // moved the reader past the fields CategoryTreeData reads.
      val categoryTreeData = CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.fromJson(reader,
          customScalarAdapters)
      __typename!!
      return com.lansafen.graphql.fragment.RecursiveCategoryTree.Child3(
        __typename = __typename,
        categoryTreeData = categoryTreeData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.RecursiveCategoryTree.Child3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Because Child3 has no children, its output is just __typename followed by the fragment's
      // fields.
      CategoryTreeDataImpl_ResponseAdapter.CategoryTreeData.toJson(writer, customScalarAdapters,
          value.categoryTreeData)
    }
  }
}
