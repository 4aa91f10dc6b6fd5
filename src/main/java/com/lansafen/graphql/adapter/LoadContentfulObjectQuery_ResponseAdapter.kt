/*
 * Converts the JSON response of LoadContentfulObjectQuery into its Kotlin model objects and back,
 * with one adapter object per nested type. Parsing starts at Data, which reads "contentfulObject"
 * through ContentfulObject. That adapter reads only "__typename". When the type matches, it
 * rewinds and hands the same JSON object to OnAppHomeContainer. OnAppHomeContainer reads a list of
 * AppModule entries, which pass their objects to OnAppHomeTags the same way, and OnAppHomeTags
 * reads its nested Image. Serialization walks the same tree in the same order, writing fragment
 * fields flat into the parent object rather than as a nested object.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.lansafen.graphql.LoadContentfulObjectQuery

public object LoadContentfulObjectQuery_ResponseAdapter {

  /**
   * @see [LoadContentfulObjectQuery.OnAppHomeContainer]
   */
  public object OnAppHomeContainer : Adapter<LoadContentfulObjectQuery.OnAppHomeContainer> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches in
     * fromJson are keyed by those positions, so inserting or reordering a name shifts every branch
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contentType", "id", "containerType",
        "containerTitle", "containerLinkText", "containerTargetType", "containerTargetId",
        "containerTargetParams", "appModules")

    /**
     * This method calls neither beginObject nor endObject, so the caller must already have
     * positioned the reader inside the object: either ObjectAdapter or ContentfulObject.fromJson
     * after its rewind.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LoadContentfulObjectQuery.OnAppHomeContainer {
      var contentType: String? = null
      var id: String? = null
      var containerType: String? = null
      var containerTitle: String? = null
      var containerLinkText: String? = null
      var containerTargetType: String? = null
      var containerTargetId: String? = null
      var containerTargetParams: String? = null
      var appModules: List<LoadContentfulObjectQuery.AppModule>? = null
      // Loops until selectName yields an index outside 0..8, which the else branch turns into a
      // break; any field whose key never appears keeps its null starting value.
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // id is the only field read with the non-null StringAdapter; every other scalar here
          // goes through NullableStringAdapter.
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> containerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> containerTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> containerLinkText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> containerTargetType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> containerTargetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> containerTargetParams = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is parsed by AppModule inside a buffered ObjectAdapter (true), which
          // AppModule.fromJson needs because it rewinds the reader; the outer nullable() lets the
          // whole list be JSON null.
          8 -> appModules =
              ObjectAdapter(AppModule, true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id!! throws NullPointerException when the response had no "id" key, so a missing id aborts
      // the parse instead of producing a partly filled model.
      return LoadContentfulObjectQuery.OnAppHomeContainer(
        contentType = contentType,
        id = id!!,
        containerType = containerType,
        containerTitle = containerTitle,
        containerLinkText = containerLinkText,
        containerTargetType = containerTargetType,
        containerTargetId = containerTargetId,
        containerTargetParams = containerTargetParams,
        appModules = appModules
      )
    }

    /**
     * Writes field names without opening or closing an object, so the caller owns the enclosing
     * object; ContentfulObject.toJson calls this right after writing "__typename", which puts
     * these fields into that same JSON object.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LoadContentfulObjectQuery.OnAppHomeContainer) {
      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("containerType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.containerType)
      writer.name("containerTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.containerTitle)
      writer.name("containerLinkText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.containerLinkText)
      writer.name("containerTargetType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.containerTargetType)
      writer.name("containerTargetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.containerTargetId)
      writer.name("containerTargetParams")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.containerTargetParams)
      writer.name("appModules")
      // Uses the same buffered, nullable list adapter as fromJson, so a null appModules is written
      // as JSON null.
      ObjectAdapter(AppModule, true).list().nullable().toJson(writer,
          customScalarAdapters, value.appModules)
    }
  }

  /**
   * @see [LoadContentfulObjectQuery.AppModule]
   */
  public object AppModule : Adapter<LoadContentfulObjectQuery.AppModule> {
    /**
     * Only "__typename" is read on the first pass; every other field of the object belongs to the
     * fragment and is read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Parses in two passes. The first loop captures "__typename", and if that value names
     * AppHomeTags, the reader is rewound so OnAppHomeTags can read its own fields from the same
     * object. For {"__typename":"AppHomeTags","id":"t1"} the result holds onAppHomeTags with id
     * "t1"; for any other type name onAppHomeTags stays null and only the type name is kept.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LoadContentfulObjectQuery.AppModule {
      var onAppHomeTags: LoadContentfulObjectQuery.OnAppHomeTags? = null
      var __typename: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "__typename" fails here with IllegalStateException, since the type
      // check below cannot run without it.
      checkNotNull(__typename) {
          "__typename was not found"
      }
      // The type condition is evaluated against the operation variables carried in
      // customScalarAdapters.adapterContext.
      if (possibleTypes("AppHomeTags").evaluate(customScalarAdapters.adapterContext.variables(), __typename)) {
        // Without this rewind, OnAppHomeTags would start reading after the fields the first loop
        // already consumed.
        reader.rewind()
        onAppHomeTags = OnAppHomeTags.fromJson(reader, customScalarAdapters)
      }
      return LoadContentfulObjectQuery.AppModule(
        __typename = __typename,
        onAppHomeTags = onAppHomeTags
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LoadContentfulObjectQuery.AppModule) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When onAppHomeTags is null, nothing beyond "__typename" is written; otherwise the tag
      // fields follow in the same object.
      value.onAppHomeTags?.let { OnAppHomeTags.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @see [LoadContentfulObjectQuery.OnAppHomeTags]
   */
  public object OnAppHomeTags : Adapter<LoadContentfulObjectQuery.OnAppHomeTags> {
    /**
     * These positions are the indices matched in fromJson; image at index 4 is the only field that
     * is not a scalar.
     */
    public val RESPONSE_NAMES: List<String> = listOf("contentType", "id", "label", "subtitle",
        "image", "targetType", "targetId", "targetParams")

    /**
     * Works like the OnAppHomeContainer loop but is reached from AppModule after the rewind; id
     * again must be present, or id!! throws.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LoadContentfulObjectQuery.OnAppHomeTags {
      var contentType: String? = null
      var id: String? = null
      var label: String? = null
      var subtitle: String? = null
      var image: LoadContentfulObjectQuery.Image? = null
      var targetType: String? = null
      var targetId: String? = null
      var targetParams: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Image is wrapped unbuffered (false) because Image.fromJson never rewinds; nullable()
          // maps a JSON null image to a null property.
          4 -> image = ObjectAdapter(Image, false).nullable().fromJson(reader, customScalarAdapters)
          5 -> targetType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> targetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> targetParams = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadContentfulObjectQuery.OnAppHomeTags(
        contentType = contentType,
        id = id!!,
        label = label,
        subtitle = subtitle,
        image = image,
        targetType = targetType,
        targetId = targetId,
        targetParams = targetParams
      )
    }

    /**
     * Writes into the object already opened for the AppModule, directly after its "__typename".
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LoadContentfulObjectQuery.OnAppHomeTags) {
      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("image")
      ObjectAdapter(Image, false).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("targetType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetType)
      writer.name("targetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetId)
      writer.name("targetParams")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetParams)
    }
  }

  /**
   * @see [LoadContentfulObjectQuery.Image]
   */
  public object Image : Adapter<LoadContentfulObjectQuery.Image> {
    /**
     * No field is required here, so an object with none of these keys yields Image(null, null,
     * null).
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "width", "height")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LoadContentfulObjectQuery.Image {
      var url: String? = null
      var width: Int? = null
      var height: Int? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are positional, so they must stay in the url, width, height order of the
      // Image constructor.
      return LoadContentfulObjectQuery.Image(url, width, height)
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LoadContentfulObjectQuery.Image) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * @see [LoadContentfulObjectQuery.ContentfulObject]
   */
  public object ContentfulObject : Adapter<LoadContentfulObjectQuery.ContentfulObject> {
    /**
     * Like AppModule, reads only the type name on the first pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass scheme as AppModule.fromJson, passing the object to
     * OnAppHomeContainer only when "__typename" matches AppHomeContainer: "AppHomeContainer" fills
     * onAppHomeContainer, while "OtherType" leaves it null.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LoadContentfulObjectQuery.ContentfulObject {
      var onAppHomeContainer: LoadContentfulObjectQuery.OnAppHomeContainer? = null
      var __typename: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) {
          "__typename was not found"
      }
      if (possibleTypes("AppHomeContainer").evaluate(customScalarAdapters.adapterContext.variables(), __typename)) {
        // This rewind depends on Data wrapping this adapter in a buffered ObjectAdapter.
        reader.rewind()
        onAppHomeContainer = OnAppHomeContainer.fromJson(reader, customScalarAdapters)
      }
      return LoadContentfulObjectQuery.ContentfulObject(
        __typename = __typename,
        onAppHomeContainer = onAppHomeContainer
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LoadContentfulObjectQuery.ContentfulObject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The container fields are written flat beside "__typename", matching how fromJson reads
      // them back from one object.
      value.onAppHomeContainer?.let { OnAppHomeContainer.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @see [LoadContentfulObjectQuery.Data]
   */
  public object Data : Adapter<LoadContentfulObjectQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("contentfulObject")

    /**
     * Entry point for the whole response: an absent key and a JSON null for "contentfulObject"
     * both give a Data whose contentfulObject is null.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): LoadContentfulObjectQuery.Data {
      var contentfulObject: LoadContentfulObjectQuery.ContentfulObject? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // Buffered (true) because ContentfulObject.fromJson rewinds the reader.
          0 -> contentfulObject =
              ObjectAdapter(ContentfulObject, true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadContentfulObjectQuery.Data(
        contentfulObject = contentfulObject
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: LoadContentfulObjectQuery.Data) {
      writer.name("contentfulObject")
      // obj(true) builds the same buffered wrapper as ObjectAdapter(ContentfulObject, true) in
      // fromJson, keeping reading and writing symmetric.
      ContentfulObject.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.contentfulObject)
    }
  }
}
