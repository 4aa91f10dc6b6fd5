// Stand-in for the Usercentrics SDK banner (not served by the registry). The real banner is a
// dialog of its own; this one is a plain AlertDialog: the first layer offers accept all, deny all
// and more (the second layer), the second layer a switch per service. The choice is saved and
// handed to the callback; closing it without a choice gives null, as the real banner does.
package com.usercentrics.sdk

import android.app.AlertDialog
import android.content.Context

class UsercentricsBanner(private val context: Context) {

    private var dialog: AlertDialog? = null

    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        show(
            AlertDialog.Builder(context)
                .setTitle("Privacy settings")
                .setMessage("We use these services: " + Usercentrics.services.joinToString())
                .setPositiveButton("Accept all") { _, _ -> callback(decide(true)) }
                .setNegativeButton("Deny all") { _, _ -> callback(decide(false)) }
                .setNeutralButton("More") { _, _ -> showSecondLayer(callback) }
                .setOnCancelListener { callback(null) }
        )
    }

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val checked = Usercentrics.consents().map { it.status }.toBooleanArray()
        show(
            AlertDialog.Builder(context)
                .setTitle("Privacy settings")
                .setMultiChoiceItems(Usercentrics.services.toTypedArray(), checked) { _, index, isChecked ->
                    checked[index] = isChecked
                }
                .setPositiveButton("Save") { _, _ ->
                    val decisions = Usercentrics.services.zip(checked.toList()).toMap()
                    callback(UsercentricsConsentUserResponse(Usercentrics.saveDecisions(decisions)))
                }
                .setOnCancelListener { callback(null) }
        )
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    private fun decide(accepted: Boolean) = UsercentricsConsentUserResponse(
        Usercentrics.saveDecisions(Usercentrics.services.associateWith { accepted })
    )

    private fun show(builder: AlertDialog.Builder) {
        dialog?.dismiss()
        dialog = builder.show()
    }
}
