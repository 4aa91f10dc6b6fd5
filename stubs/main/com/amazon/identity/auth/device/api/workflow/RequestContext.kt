// Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves.
// It holds only the members the app calls, so that the code runs; it signs no one in.
package com.amazon.identity.auth.device.api.workflow

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener

class RequestContext private constructor(val context: Context) {
    internal val listeners = mutableListOf<AuthorizeListener>()

    fun registerListener(listener: AuthorizeListener) {
        listeners += listener
    }

    fun onResume() = Unit

    companion object {
        @JvmStatic
        fun create(activity: FragmentActivity): RequestContext = RequestContext(activity)

        @JvmStatic
        fun create(activity: Activity): RequestContext = RequestContext(activity)

        @JvmStatic
        fun create(context: Context): RequestContext = RequestContext(context)
    }
}
