/*
 * Exposes the deep-link manager's Koin bindings under the name the app's module lists use.
 */
package com.lansafen.mobile.features.deep_link_manager.api.di

import com.lansafen.mobile.features.deep_link_manager.impl.di.implModule

val deepLinkManagerModules = implModule
