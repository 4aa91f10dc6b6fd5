package com.lansafen.mobile.features.discover.impl.repository

interface ContentfulObjectRepository {
    /**
     * The result is untyped and may be null, so callers must check and cast it.
     */
    suspend fun getContentfulObject(contentId: String): Any?
}
