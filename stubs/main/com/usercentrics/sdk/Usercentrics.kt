// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics-ui), which the
// registry does not serve. Only the members the app calls, with the real names; it keeps the
// user's choice per service in the app's private preferences and answers from them.
package com.usercentrics.sdk

import android.content.Context
import android.content.SharedPreferences
import com.usercentrics.sdk.errors.UsercentricsError

object Usercentrics {

    /**
     * The services of the app's Usercentrics settings, by data processor name. The real SDK
     * downloads them for the settings id; this stand-in has them written here.
     */
    internal val services = listOf(
        "Firebase Crashlytics",
        "Facebook SDK",
        "Login with Amazon",
        "YouTube Video",
        "Google Analytics for Firebase",
        "Bloomreach",
        "Adjust",
        "Datadog",
        "Firebase A/B Testing",
        "Google Ads",
        "Google Ads Remarketing",
    )

    private const val PREFERENCES = "usercentrics_stand_in"
    private const val DECIDED_KEY = "consent_decided"

    private var preferences: SharedPreferences? = null
    private var options: UsercentricsOptions? = null

    fun initialize(context: Context, options: UsercentricsOptions) {
        this.options = options
        preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Answers at once: consent must be collected until the user has made a choice in the banner.
     */
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val preferences = preferences
        if (preferences == null || options == null) {
            onFailure(UsercentricsError("Usercentrics is not initialized"))
            return
        }
        onSuccess(
            UsercentricsReadyStatus(
                shouldCollectConsent = !preferences.getBoolean(DECIDED_KEY, false),
                consents = consents(),
            )
        )
    }

    internal fun consents(): List<UsercentricsServiceConsent> = services.map { service ->
        UsercentricsServiceConsent(
            dataProcessor = service,
            status = preferences?.getBoolean(service, false) ?: false,
        )
    }

    /** Saves one choice per service (services not named keep theirs) and returns all consents. */
    internal fun saveDecisions(decisions: Map<String, Boolean>): List<UsercentricsServiceConsent> {
        preferences?.edit()?.apply {
            decisions.forEach { (service, accepted) -> putBoolean(service, accepted) }
            putBoolean(DECIDED_KEY, true)
        }?.apply()
        return consents()
    }
}
