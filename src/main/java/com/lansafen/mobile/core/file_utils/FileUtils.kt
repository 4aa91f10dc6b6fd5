package com.lansafen.mobile.core.file_utils

import android.content.Context
import android.util.Base64
import java.io.File

/**
 * Writes downloaded documents into the app's cache folder, which the FileProvider shares.
 */
class FileUtils(private val context: Context) {

    /**
     * Decodes base64Content (a document as the server sends it) into cacheDir/fileName, replacing
     * an older file of that name.
     */
    fun createFile(base64Content: String, fileName: String): File {
        val file = File(context.cacheDir, fileName)
        file.writeBytes(Base64.decode(base64Content, Base64.DEFAULT))
        return file
    }
}
