/*
 * Each call() runs the one task picked by kind and casts target to the type that task needs, so a
 * target of the wrong type throws ClassCastException. Kind 0 reads and advances a stored
 * alarm-manager id counter, kind 1 defers to a RemoteConfigComponent, and every other kind,
 * negative ones included, loads a config file into a ConfigContainer.
 */
package androidx.work.impl.utils

import androidx.work.impl.model.Preference
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

// Runs one of several unrelated tasks, chosen by kind, against the given target.
class DispatchCallable(
    val kind: Int, val target: Any?
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Returns the stored alarm manager id and stores the next one, wrapping to 0 after Int.MAX_VALUE.
                val workDatabase = (target as IdGenerator).workDatabase
                // A missing preference counts as 0, so the first call returns 0 and stores 1; a
                // stored 41 returns 41 and stores 42.
                val currentId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")?.toInt() ?: 0
                val nextId = if (currentId != Int.MAX_VALUE) currentId + 1 else 0
                workDatabase.preferenceDao().insertPreference(Preference("next_alarm_manager_id", nextId.toLong()))
                return currentId
            }

            1 -> {
                val remoteConfigComponent = target as RemoteConfigComponent
                return remoteConfigComponent.b()
            }

            else ->  {
                val configStorageClient = target as ConfigStorageClient
                // Holding the client's monitor keeps this read from overlapping any other code
                // synchronized on the same client, and the finally block closes the stream even
                // when the try returns.
                synchronized(configStorageClient) {
                    var fis: FileInputStream? = null
                    var container: ConfigContainer?
                    try {
                        fis = configStorageClient.context.openFileInput(configStorageClient.fileName)
                        val fileInput: ByteArray = ByteArray(fis.available())
                        fis.read(fileInput, 0, fileInput.size)
                        val raw = String(fileInput, charset("UTF-8"))
                        container = ConfigContainer.copyOf(JSONObject(raw))
                        return container
                    } catch (e: JSONException) {
                        // Unparseable JSON and a missing file both give null, while other I/O
                        // errors from opening, reading or closing reach the caller.
                        container = null
                    } catch (e: FileNotFoundException) {
                        container = null
                    } finally {
                        if (fis != null) {
                            fis.close()
                        }
                    }
                    return container
                }
            }
        }
    }
}
