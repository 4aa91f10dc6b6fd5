/*
 * Immutable settings snapshot in which activeStore may be null; each getAppConfig call builds a
 * new one, so a held copy misses later changes.
 */
package com.lansafen.mobile.app_config.api.model

import com.lansafen.mobile.core.annotations.ProguardKeep

@ProguardKeep
data class AppConfig(
  val domainUrl: String,
  val envName: String,
  val activeStore: ActiveStore?,
  val webUrl: String,
  val webAuthLogin: String,
  val webAuthPassword: String,
  val graphQLServerUrl: String,
  val localePathComponent: String,
  val prefillWithDebugData: Boolean,
)
