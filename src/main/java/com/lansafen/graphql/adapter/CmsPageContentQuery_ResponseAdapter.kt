/*
 * Converts the JSON response of the CMS page content query into CmsPageContentQuery model objects
 * and back, with one Adapter object per nested type. Reading starts at Data, which hands each
 * field to the adapter of its type, and those adapters nest down to Image, Image1, Item and the
 * product card fragment adapter. Each fromJson loop maps names from its RESPONSE_NAMES list to
 * local variables and then builds the model, and each toJson writes the same fields in list order.
 * AppContentDatum, AppModule and Card first read __typename, then rewind the reader and read the
 * same object again through fragment adapters, so their callers wrap them with obj(true). No
 * adapter holds mutable state; every one is a singleton object.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.lansafen.graphql.CmsPageContentQuery
import com.lansafen.graphql.fragment.ProductCardImpl_ResponseAdapter

/**
 * Groups the adapters as nested objects so they can refer to each other by short name, such as
 * ContentfulPage.obj() inside Data or Image1 inside OnAppHomeTags.
 */
public object CmsPageContentQuery_ResponseAdapter {
  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.Data] from the JSON stream
   */
  public object Data : Adapter<CmsPageContentQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below match, so 0 is contentfulPage and 1 is ctaBanners; reordering this list without
     * renumbering the branches would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "contentfulPage",
      "ctaBanners",
    )

    /**
     * Expects the reader to be positioned inside the object already, since this method never calls
     * beginObject or endObject; nested types get their braces handled by the obj() wrapper. A key
     * that never appears leaves its variable null, so an omitted key and an explicit JSON null
     * give the same result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.Data {
      var contentfulPage: CmsPageContentQuery.ContentfulPage? = null
      var ctaBanners: CmsPageContentQuery.CtaBanners? = null

      // The loop ends as soon as selectName returns a value with no branch, which is how the end
      // of the object's fields is reached; if a name came twice, the later value would overwrite
      // the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around ContentfulPage.fromJson, and
          // nullable() lets a JSON null produce null without entering the object.
          0 -> contentfulPage =
              ContentfulPage.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> ctaBanners =
              CtaBanners.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a body with "contentfulPage": null and a ctaBanners object gives Data with
      // contentfulPage = null and ctaBanners set to the parsed CtaBanners.
      return CmsPageContentQuery.Data(
        contentfulPage = contentfulPage,
        ctaBanners = ctaBanners
      )
    }

    /**
     * Writes only name and value pairs; the caller opens and closes the surrounding object. A null
     * value is written as an explicit JSON null, so both keys always appear in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.Data
    ) {
      writer.name("contentfulPage")
      ContentfulPage.obj().nullable().toJson(writer, customScalarAdapters,
          value.contentfulPage)
      writer.name("ctaBanners")
      CtaBanners.obj().nullable().toJson(writer, customScalarAdapters, value.ctaBanners)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.ContentfulPage] from the JSON stream
   */
  public object ContentfulPage : Adapter<CmsPageContentQuery.ContentfulPage> {
    /**
     * Index 2, appContentData, is the only field here read as a list of objects; the two strings
     * are optional.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "metaTitle",
      "appContentData",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.ContentfulPage {
      var title: String? = null
      var metaTitle: String? = null
      var appContentData: List<CmsPageContentQuery.AppContentDatum>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // title and metaTitle both accept JSON null and missing keys alike.
          0 -> title = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> metaTitle = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so that AppContentDatum.fromJson can rewind it;
          // list() has no inner nullable(), so a null element is not accepted, while the outer
          // nullable() lets the whole list be null.
          2 -> appContentData = AppContentDatum.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CmsPageContentQuery.ContentfulPage(
        title = title,
        metaTitle = metaTitle,
        appContentData = appContentData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.ContentfulPage
    ) {
      writer.name("title")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("metaTitle")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.metaTitle)
      writer.name("appContentData")
      // Uses the same adapter chain as reading, so output written here has the shape fromJson
      // expects.
      AppContentDatum.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.appContentData)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.AppContentDatum] from the JSON stream
   */
  public object AppContentDatum : Adapter<CmsPageContentQuery.AppContentDatum> {
    /**
     * Only __typename is selected in this first pass; the fields of the matching fragments are
     * read afterwards by their own adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.AppContentDatum {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used without nullable(), so a JSON null __typename fails here instead
          // of reaching the check below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object had no __typename key, before any fragment is
      // tried.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching inline fragment is read again from the start of the object
      var onAppHomeModule: CmsPageContentQuery.OnAppHomeModule? = null
      // possibleTypes builds a condition that holds when __typename is in its set, and evaluate
      // also receives the query variables from the adapter context; for example __typename
      // "AppWidget" skips this branch and the next and fills only onAppWidget.
      if (possibleTypes("AppHomeModule").evaluate(customScalarAdapters.adapterContext.variables(), __typename)) {
        // Relies on the buffering from obj(true) in ContentfulPage; after the first loop the
        // reader sits at the end of the object, and without rewind the fragment adapter would find
        // no fields left.
        reader.rewind()
        onAppHomeModule =
            CmsPageContentQuery_ResponseAdapter.OnAppHomeModule.fromJson(reader, customScalarAdapters)
      }
      // Tested independently of the branch above, so each branch whose condition holds fills its
      // own fragment.
      var onAppHomeContainer: CmsPageContentQuery.OnAppHomeContainer? = null
      if (possibleTypes("AppHomeContainer").evaluate(customScalarAdapters.adapterContext.variables(), __typename)) {
        reader.rewind()
        onAppHomeContainer =
            CmsPageContentQuery_ResponseAdapter.OnAppHomeContainer.fromJson(reader, customScalarAdapters)
      }
      var onAppWidget: CmsPageContentQuery.OnAppWidget? = null
      if (possibleTypes("AppWidget").evaluate(customScalarAdapters.adapterContext.variables(), __typename)) {
        reader.rewind()
        onAppWidget =
            CmsPageContentQuery_ResponseAdapter.OnAppWidget.fromJson(reader, customScalarAdapters)
      }
      // __typename is smart-cast to String after the check. An unrecognised __typename still
      // yields an AppContentDatum, with all three fragment fields null rather than an error.
      return CmsPageContentQuery.AppContentDatum(
        __typename = __typename,
        onAppHomeModule = onAppHomeModule,
        onAppHomeContainer = onAppHomeContainer,
        onAppWidget = onAppWidget
      )
    }

    /**
     * Writes __typename first, then the fields of each non-null fragment into this same object in
     * the order module, container, widget; the fragments get no keys of their own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.AppContentDatum
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onAppHomeModule?.let { CmsPageContentQuery_ResponseAdapter.OnAppHomeModule.toJson(writer, customScalarAdapters, it) }
      value.onAppHomeContainer?.let { CmsPageContentQuery_ResponseAdapter.OnAppHomeContainer.toJson(writer, customScalarAdapters, it) }
      value.onAppWidget?.let { CmsPageContentQuery_ResponseAdapter.OnAppWidget.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.OnAppHomeModule] from the JSON stream
   */
  public object OnAppHomeModule : Adapter<CmsPageContentQuery.OnAppHomeModule> {
    /**
     * Eighteen names, matched by index 0 to 17 in the when below; id at index 0 is the only one
     * read with a non-null adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "contentType",
      "headline",
      "subline",
      "image",
      "text",
      "ctaText",
      "targetType",
      "targetId",
      "targetParams",
      "backgroundColor",
      "sliderHeadline",
      "sliderCta",
      "sliderTargetType",
      "sliderTargetId",
      "sliderTargetParams",
      "columnType",
      "products",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.OnAppHomeModule {
      var id: String? = null
      var contentType: String? = null
      var headline: String? = null
      var subline: String? = null
      var image: CmsPageContentQuery.Image? = null
      var text: String? = null
      var ctaText: String? = null
      var targetType: String? = null
      var targetId: String? = null
      var targetParams: String? = null
      var backgroundColor: String? = null
      var sliderHeadline: String? = null
      var sliderCta: String? = null
      var sliderTargetType: String? = null
      var sliderTargetId: String? = null
      var sliderTargetParams: String? = null
      var columnType: String? = null
      var products: CmsPageContentQuery.Products? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, so a JSON null here fails while reading.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> headline = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> subline = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // image is a nested object read through Image, not Image1.
          4 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> text = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> ctaText = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> targetType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> targetId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> targetParams = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          10 -> backgroundColor = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          11 -> sliderHeadline = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          12 -> sliderCta = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          13 -> sliderTargetType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          14 -> sliderTargetId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          15 -> sliderTargetParams = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          16 -> columnType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // products holds the card list; the object itself may be null, but its cards may not.
          17 -> products = Products.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws NullPointerException when the object had no id key at all; every other field
      // may stay null.
      return CmsPageContentQuery.OnAppHomeModule(
        id = id!!,
        contentType = contentType,
        headline = headline,
        subline = subline,
        image = image,
        text = text,
        ctaText = ctaText,
        targetType = targetType,
        targetId = targetId,
        targetParams = targetParams,
        backgroundColor = backgroundColor,
        sliderHeadline = sliderHeadline,
        sliderCta = sliderCta,
        sliderTargetType = sliderTargetType,
        sliderTargetId = sliderTargetId,
        sliderTargetParams = sliderTargetParams,
        columnType = columnType,
        products = products
      )
    }

    /**
     * Writes all eighteen keys in list order, nulls included, so the output always carries every
     * key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.OnAppHomeModule
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contentType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.contentType)
      writer.name("headline")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.headline)
      writer.name("subline")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.subline)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("text")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.text)
      writer.name("ctaText")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.ctaText)
      writer.name("targetType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetType)
      writer.name("targetId")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetId)
      writer.name("targetParams")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetParams)
      writer.name("backgroundColor")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("sliderHeadline")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.sliderHeadline)
      writer.name("sliderCta")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.sliderCta)
      writer.name("sliderTargetType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.sliderTargetType)
      writer.name("sliderTargetId")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.sliderTargetId)
      writer.name("sliderTargetParams")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.sliderTargetParams)
      writer.name("columnType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.columnType)
      writer.name("products")
      Products.obj().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.OnAppHomeContainer] from the JSON stream
   */
  public object OnAppHomeContainer : Adapter<CmsPageContentQuery.OnAppHomeContainer> {
    /**
     * Here id sits at index 2, so its branch is 2 even though it shares a name with index 0 in
     * OnAppHomeModule; each adapter matches only against its own list.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "containerTitle",
      "contentType",
      "id",
      "containerType",
      "containerLinkText",
      "containerTargetType",
      "containerTargetId",
      "containerTargetParams",
      "appModules",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.OnAppHomeContainer {
      var containerTitle: String? = null
      var contentType: String? = null
      var id: String? = null
      var containerType: String? = null
      var containerLinkText: String? = null
      var containerTargetType: String? = null
      var containerTargetId: String? = null
      var containerTargetParams: String? = null
      var appModules: List<CmsPageContentQuery.AppModule>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> containerTitle = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> contentType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Like in the other fragments, id is read with the non-null adapter.
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> containerType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> containerLinkText = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> containerTargetType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> containerTargetId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          7 -> containerTargetParams =
              StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // appModules elements go through AppModule, which rewinds like AppContentDatum, so each
          // element is buffered with obj(true).
          8 -> appModules = AppModule.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // id!! throws NullPointerException when the key was absent; appModules may stay null.
      return CmsPageContentQuery.OnAppHomeContainer(
        containerTitle = containerTitle,
        contentType = contentType,
        id = id!!,
        containerType = containerType,
        containerLinkText = containerLinkText,
        containerTargetType = containerTargetType,
        containerTargetId = containerTargetId,
        containerTargetParams = containerTargetParams,
        appModules = appModules
      )
    }

    /**
     * Key order in the output follows RESPONSE_NAMES, with containerTitle first and appModules
     * last.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.OnAppHomeContainer
    ) {
      writer.name("containerTitle")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.containerTitle)
      writer.name("contentType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.contentType)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("containerType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.containerType)
      writer.name("containerLinkText")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.containerLinkText)
      writer.name("containerTargetType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.containerTargetType)
      writer.name("containerTargetId")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.containerTargetId)
      writer.name("containerTargetParams")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.containerTargetParams)
      writer.name("appModules")
      AppModule.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.appModules)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.OnAppWidget] from the JSON stream
   */
  public object OnAppWidget : Adapter<CmsPageContentQuery.OnAppWidget> {
    /**
     * Both fields are read with the non-null StringAdapter, so neither may be JSON null.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.OnAppWidget {
      var id: String? = null
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Either key missing makes its !! throw NullPointerException.
      return CmsPageContentQuery.OnAppWidget(
        id = id!!,
        type = type!!
      )
    }

    /**
     * Always writes exactly the two keys id and type.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.OnAppWidget
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.AppModule] from the JSON stream
   */
  public object AppModule : Adapter<CmsPageContentQuery.AppModule> {
    /**
     * Like AppContentDatum, only __typename is selected before the fragment is read.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.AppModule {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when __typename is absent, before the fragment check.
      check(__typename != null) {
        "__typename was not found"
      }

      var onAppHomeTags: CmsPageContentQuery.OnAppHomeTags? = null
      // Only one fragment is possible here: __typename "AppHomeTags" fills onAppHomeTags, and any
      // other value leaves it null without failing.
      if (possibleTypes("AppHomeTags").evaluate(customScalarAdapters.adapterContext.variables(), __typename)) {
        // Needs the buffered element from AppModule.obj(true) in OnAppHomeContainer to go back to
        // the start of the object.
        reader.rewind()
        onAppHomeTags =
            CmsPageContentQuery_ResponseAdapter.OnAppHomeTags.fromJson(reader, customScalarAdapters)
      }
      // Keeps __typename even when no fragment matched, so callers can still see which type
      // arrived.
      return CmsPageContentQuery.AppModule(
        __typename = __typename,
        onAppHomeTags = onAppHomeTags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.AppModule
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The tag fields go into the same object right after __typename, or nothing follows when
      // onAppHomeTags is null.
      value.onAppHomeTags?.let { CmsPageContentQuery_ResponseAdapter.OnAppHomeTags.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.OnAppHomeTags] from the JSON stream
   */
  public object OnAppHomeTags : Adapter<CmsPageContentQuery.OnAppHomeTags> {
    /**
     * id at index 1 is the only required field; the rest are optional strings plus an optional
     * image.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "contentType",
      "id",
      "label",
      "image",
      "targetType",
      "targetId",
      "targetParams",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.OnAppHomeTags {
      var contentType: String? = null
      var id: String? = null
      var label: String? = null
      // image is typed Image1, which holds the same three values as Image but in the order height,
      // url, width.
      var image: CmsPageContentQuery.Image1? = null
      var targetType: String? = null
      var targetId: String? = null
      var targetParams: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Non-null adapter, so a JSON null id fails here.
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> image = Image1.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> targetType = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> targetId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> targetParams = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws NullPointerException when no id key was read.
      return CmsPageContentQuery.OnAppHomeTags(
        contentType = contentType,
        id = id!!,
        label = label,
        image = image,
        targetType = targetType,
        targetId = targetId,
        targetParams = targetParams
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.OnAppHomeTags
    ) {
      // Writes the seven keys in list order, starting with contentType.
      writer.name("contentType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.contentType)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.label)
      writer.name("image")
      Image1.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("targetType")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetType)
      writer.name("targetId")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetId)
      writer.name("targetParams")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetParams)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.Image] from the JSON stream
   */
  public object Image : Adapter<CmsPageContentQuery.Image> {
    /**
     * Every field is nullable, so an empty object gives an Image with all three values null.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "width",
      "height",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.Image {
      var url: String? = null
      var width: Int? = null
      var height: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // width and height are nullable Int, so a missing key gives null, not zero.
          1 -> width = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> height = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: url "a.png" with width 300 and no height key gives Image(url = "a.png", width =
      // 300, height = null).
      return CmsPageContentQuery.Image(
        url = url,
        width = width,
        height = height
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.Image
    ) {
      // Writes url, width and height in that order, with nulls written explicitly.
      writer.name("url")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      IntAdapter.nullable().toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.nullable().toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.Image1] from the JSON stream
   */
  public object Image1 : Adapter<CmsPageContentQuery.Image1> {
    /**
     * Same names as Image in a different order; since branches are matched by index, index 0 here
     * is height, not url.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "height",
      "url",
      "width",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.Image1 {
      var height: Int? = null
      var url: String? = null
      var width: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // height is read first only when it comes first in the JSON; input order does not
          // matter, as each name is looked up in the list.
          0 -> height = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> width = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CmsPageContentQuery.Image1(
        height = height,
        url = url,
        width = width
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.Image1
    ) {
      // Output key order follows this list, so the written JSON starts with height.
      writer.name("height")
      IntAdapter.nullable().toJson(writer, customScalarAdapters, value.height)
      writer.name("url")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      IntAdapter.nullable().toJson(writer, customScalarAdapters, value.width)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.Products] from the JSON stream
   */
  public object Products : Adapter<CmsPageContentQuery.Products> {
    /**
     * cards is the only field and is required.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "cards",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.Products {
      var cards: List<CmsPageContentQuery.Card>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Card.obj(true) buffers each card so Card.fromJson can rewind it; with no nullable(), a
          // JSON null for cards fails, and so does a null element.
          0 -> cards = Card.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // cards!! throws NullPointerException when the key is absent; an empty array gives an empty
      // list.
      return CmsPageContentQuery.Products(
        cards = cards!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.Products
    ) {
      writer.name("cards")
      // The list is written as is, empty or not.
      Card.obj(true).list().toJson(writer, customScalarAdapters, value.cards)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.Card] from the JSON stream
   */
  public object Card : Adapter<CmsPageContentQuery.Card> {
    /**
     * __typename is selected first; the product card fields are read after the rewind below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.Card {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-null adapter, so a JSON null __typename fails here.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The product card fragment is read again from the start of the object
      reader.rewind()
      // Runs whatever the __typename, unlike the conditional fragments in AppContentDatum; the
      // fragment adapter reads its fields from the buffered object.
      val productCard = ProductCardImpl_ResponseAdapter.ProductCard.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException if the key was absent, but only after the product
      // card fragment has been read.
      return CmsPageContentQuery.Card(
        __typename = __typename!!,
      productCard = productCard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.Card
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object, with no key of their own.
      ProductCardImpl_ResponseAdapter.ProductCard.toJson(writer, customScalarAdapters, value.productCard)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.CtaBanners] from the JSON stream
   */
  public object CtaBanners : Adapter<CmsPageContentQuery.CtaBanners> {
    /**
     * __typename is required here; id and items are optional.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "items",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.CtaBanners {
      var __typename: String? = null
      var id: String? = null
      var items: List<CmsPageContentQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // items may be null, but its elements may not; Item never rewinds, so obj() is used
          // without buffering.
          2 -> items = Item.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename!! throws NullPointerException when that key was absent.
      return CmsPageContentQuery.CtaBanners(
        __typename = __typename!!,
        id = id,
        items = items
      )
    }

    /**
     * Always writes __typename, id and items, with nulls written explicitly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.CtaBanners
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.id)
      writer.name("items")
      Item.obj().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * @return
   * [com.lansafen.graphql.CmsPageContentQuery.Item] from the JSON stream
   */
  public object Item : Adapter<CmsPageContentQuery.Item> {
    /**
     * Only __typename is required; the other three fields may be missing or null.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "active",
      "url",
      "content",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CmsPageContentQuery.Item {
      var __typename: String? = null
      var active: Int? = null
      var url: String? = null
      var content: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // active is read as a nullable Int, so a number such as 1 comes through as 1 and an
          // absent key as null.
          1 -> active = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> content = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename!! throws NullPointerException when that key was absent.
      return CmsPageContentQuery.Item(
        __typename = __typename!!,
        active = active,
        url = url,
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CmsPageContentQuery.Item
    ) {
      // Writes the four keys in list order; active uses IntAdapter as on reading.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("active")
      IntAdapter.nullable().toJson(writer, customScalarAdapters, value.active)
      writer.name("url")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
      writer.name("content")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }
}
