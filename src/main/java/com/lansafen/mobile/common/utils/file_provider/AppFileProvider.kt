/*
 * Shares app files through a FileProvider and copies a bundled raw thumbnail into internal
 * storage. The copy runs on the IO dispatcher and happens only when no copy exists yet.
 */
package com.lansafen.mobile.common.utils.file_provider

import android.content.Context
import androidx.core.content.FileProvider
import com.lansafen.mobile.common.utils.R
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppFileProvider : FileProvider() {

    companion object {
        suspend fun copyFromRawToFiles(context: Context) {
            withContext(Dispatchers.IO) {
                val thumbnailFile = File(context.filesDir, "app_thumbnail.png")
                // An existing file is left as it is, so a changed raw resource never replaces it.
                // This also keeps Files.copy from running, since it throws when the target already
                // exists.
                if (thumbnailFile.exists()) return@withContext
                val inputStream = context.resources.openRawResource(R.raw.thumbnail)
                inputStream.use { input ->
                    Files.copy(input, thumbnailFile.toPath())
                }
            }
        }
    }
}
