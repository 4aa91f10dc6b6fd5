/*
 * Lists a country's stores as languages: locale "de-AT" becomes "DE" with that store's code, and
 * an unknown country gives an empty list.
 */
package com.lansafen.mobile.features.select_store.impl.vm

import com.lansafen.mobile.features.edit.language.Language

fun SelectStoreData.getLanguagesForCountry(country: String) =
    stores[country]?.map { appStore -> Language(appStore.locale.split("-").getOrElse(0) { "" }.uppercase(), appStore.code) } ?: emptyList()
