/*
 * Exposes the search implementation's Koin module under the API package.
 */
package com.lansafen.mobile.features.search.api.di

import com.lansafen.mobile.features.search.impl.di.implModule

val searchModule = implModule
