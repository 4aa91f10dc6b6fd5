/*
 * Exposes the discover feature's Koin bindings under the app-wide module name.
 */
package com.lansafen.mobile.features.discover.api.di

import com.lansafen.mobile.features.discover.impl.di.implModule

val discoverModule = implModule
