/*
 * Bundles the auth implementation module with the app-config and auth-manager modules into one
 * combined set of Koin modules.
 */
package com.lansafen.mobile.features.auth.api.di

import com.lansafen.mobile.app_config.api.di.appConfigModule
import com.lansafen.mobile.features.auth.impl.di.implModule as authImplModule
import com.lansafen.mobile.features.auth_manager.api.di.authManagerModules

val authModules = authImplModule + (appConfigModule + authManagerModules)
