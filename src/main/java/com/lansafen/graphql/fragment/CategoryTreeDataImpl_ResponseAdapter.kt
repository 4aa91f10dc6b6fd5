/*
 * Converts a category-tree fragment between JSON and the CategoryTreeData value. fromJson matches
 * each field name against RESPONSE_NAMES and stores the value in a local variable, then builds the
 * object once the loop stops. toJson writes all eight fields in a fixed order. Neither method
 * opens or closes the JSON object itself, so the caller must already have the reader or writer
 * inside one.
 */
package com.lansafen.graphql.fragment

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryTreeDataImpl_ResponseAdapter {
  object CategoryTreeData : Adapter<com.lansafen.graphql.fragment.CategoryTreeData> {
    /**
     * Each name's position is the index that selectName returns, and the when branches in fromJson
     * rely on it, so reordering this list without changing those branches would put values in the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "parentId", "name", "isActive", "position", "level",
        "image", "productCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.lansafen.graphql.fragment.CategoryTreeData {
      // Every local starts as null so that a missing required key can be caught when the object is
      // built below.
      var id: Int? = null
      var parentId: Int? = null
      var name: String? = null
      var isActive: Boolean? = null
      var position: Int? = null
      var level: Int? = null
      var image: String? = null
      var productCount: Int? = null
      while (true) {
        // Fields may arrive in any order. Any result outside 0..7 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> parentId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> productCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The `!!` throws if id, parentId or name never appeared. For example,
      // {"id":3,"parentId":1,"name":"Shoes"} builds an object whose five other fields are null.
      return com.lansafen.graphql.fragment.CategoryTreeData(
        id = id!!,
        parentId = parentId!!,
        name = name!!,
        isActive = isActive,
        position = position,
        level = level,
        image = image,
        productCount = productCount
      )
    }

    /**
     * Every field is written, including null ones, which go through the nullable adapters instead
     * of being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.lansafen.graphql.fragment.CategoryTreeData
    ) {
      // The keys are written in the same order as RESPONSE_NAMES, so feeding this output back to
      // fromJson fills every field.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("parentId")
      IntAdapter.toJson(writer, customScalarAdapters, value.parentId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("productCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.productCount)
    }
  }
}
