/*
 * Reads and writes the JSON response of UrlQuery as the Data and Url model objects. Data looks for
 * one key, "url", and delegates its nested object to the Url adapter through ObjectAdapter wrapped
 * in nullable(), so a JSON null or a missing key gives a null url. Url collects six fields into
 * local nullable variables as selectName matches each key against RESPONSE_NAMES, then checks the
 * required ones and builds the model. toJson reverses this, writing every key in list order, with
 * explicit nulls for absent optional values.
 */
package com.lansafen.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.lansafen.graphql.UrlQuery

public object UrlQuery_ResponseAdapter {
  public object Data : Adapter<UrlQuery.Data> {
    /**
     * selectName reports a key as its index here, so index 0 must stay "url" to match the branch
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UrlQuery.Data {
      var _url: UrlQuery.Url? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = ObjectAdapter(Url, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UrlQuery.Data( url = _url)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UrlQuery.Data,
    ) {
      writer.name("url")
      ObjectAdapter(Url, false).nullable().toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Url : Adapter<UrlQuery.Url> {
    /**
     * The positions 0 to 5 here are the branch numbers in fromJson; changing the order means
     * changing those branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "redirect",
      "id",
      "path",
      "targetPath",
      "appCmsPageId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UrlQuery.Url {
      var _type: String? = null
      var _redirect: Boolean? = null
      var _id: String? = null
      var _path: String? = null
      var _targetPath: String? = null
      var _appCmsPageId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // redirect is a non-null Boolean, so a JSON null here is not accepted the way it is for
          // targetPath.
          1 -> _redirect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _path = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _targetPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _appCmsPageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // type, redirect, id and path must all have appeared, or !! throws NullPointerException;
      // targetPath and appCmsPageId stay null when absent, so an object with only the four
      // required keys still succeeds.
      return UrlQuery.Url( type = _type!!, redirect = _redirect!!, id = _id!!, path = _path!!,
          targetPath = _targetPath, appCmsPageId = _appCmsPageId)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UrlQuery.Url,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("redirect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.redirect)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("targetPath")
      // Both nullable strings are always written, as JSON null when empty, so the output has all
      // six keys.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetPath)
      writer.name("appCmsPageId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appCmsPageId)
    }
  }
}
