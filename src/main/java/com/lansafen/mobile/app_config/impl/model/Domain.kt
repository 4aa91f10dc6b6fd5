package com.lansafen.mobile.app_config.impl.model

/**
 * The shop server the app talks to. Its addresses come from settings (Java system properties), so
 * a run or a test points the app at the shop server it starts:
 * - "lansafen.domainUrl": base URL, GraphQL is at <domainUrl>graphql (a missing trailing "/" is
 *   added); default http://127.0.0.1:8080/
 * - "lansafen.webUrl": base URL of the web pages (checkout, CMS, legal); default the domainUrl
 * - "lansafen.webAuthLogin", "lansafen.webAuthPassword": HTTP auth of the web pages; default empty
 * Read on each access, so a setting made before the app reads its config takes effect.
 */
enum class Domain(val envName: String) {
    STAGING("staging");

    val domainUrl: String
        get() = System.getProperty("lansafen.domainUrl", "http://127.0.0.1:8080/")
            .let { if (it.endsWith("/")) it else "$it/" }

    val webUrl: String
        get() = System.getProperty("lansafen.webUrl") ?: domainUrl

    val webAuthLogin: String
        get() = System.getProperty("lansafen.webAuthLogin", "")

    val webAuthPassword: String
        get() = System.getProperty("lansafen.webAuthPassword", "")
}
