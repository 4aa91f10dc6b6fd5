/*
 * Builds a Compose debug dialog that shows the app version, toggles prefilling user inputs with
 * debug data, offers two remote-configuration actions and lets the user switch the app domain.
 * DebugConfigDialog stacks these four sections in a fixed-size card and holds no state of its own.
 * It forwards every user action to a callback supplied by the caller. The switch and the domain
 * list keep local state that is seeded from their parameters and re-seeded whenever those
 * parameters change. Tapping a domain opens ConfirmDomainSelectionDialog, and only confirming it
 * moves the highlight and calls onDomainSelected.
 */
package com.lansafen.mobile.app_config.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.lansafen.mobile.app_config.impl.model.Domain
import com.lansafen.mobile.app_config.impl.model.DomainSelector
import com.lansafen.mobile.common.ui.annotated_string.annotatedString
import com.lansafen.mobile.common.ui.annotated_string.styledSpan
import com.lansafen.mobile.common.ui.extensions.noRippleClickable
import com.lansafen.mobile.common.ui.theme.ABDimens
import com.lansafen.mobile.common.ui.theme.ColorPalette
import com.lansafen.mobile.common.ui.theme.TextCaption
import com.lansafen.mobile.common.ui.theme.TextHeadline1
import com.lansafen.mobile.common.ui.theme.TextSubtitle

/**
 * Warning shown before a domain change; the domain's envName is written into the message and also
 * passed to styledSpan with bold weight. Both buttons only invoke the given callbacks, so the
 * caller decides whether the dialog closes.
 */
@Composable
fun ConfirmDomainSelectionDialog(
    domain: Domain,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onConfirm) {
                TextSubtitle(text = "Confirm")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                TextSubtitle(text = "Cancel")
            }
        },
        text = {
            Column {
                TextHeadline1(modifier = Modifier.padding(vertical = ABDimens.spacingLarge), "Warning")
                TextSubtitle(
                    annotatedText = annotatedString(
                        "Changing a domain requires application restart.\nAre you sure you want to change the domain to ${domain.envName} and restart the application?",
                        styledSpan(text = domain.envName, fontWeight = FontWeight.Bold)
                    )
                )
            }
        }
    )
}

@Composable
fun DebugConfigDialog(
    versionName: String,
    prefillWithDebugData: Boolean,
    onPrefillWithDebugInfoSelected: (Boolean) -> Unit,
    domainSelector: DomainSelector,
    onDomainSelected: (Domain) -> Unit,
    onDismiss: () -> Unit = {},
    onFetchTokenClicked: () -> Unit,
    onUpdateRemoteConfiguration: () -> Unit
) {
    // With the default empty onDismiss, outside taps and back presses call a no-op, so the dialog
    // stays on screen unless the caller passes a handler that stops composing it.
    Dialog(onDismissRequest = onDismiss) {
        // size comes before fillMaxSize in the chain, so fillMaxSize is bounded by it and the card
        // stays 200 by 240 dp unless the incoming constraints are smaller.
        Card(
            modifier = Modifier
                .size(width = 200.dp, height = 240.dp)
                .fillMaxSize()
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                AppInfo(versionName)
                Spacer(Modifier.height(ABDimens.spacingSmall))
                DebugDataSwitch(prefillWithDebugData, onPrefillWithDebugInfoSelected)
                Spacer(Modifier.height(ABDimens.spacingSmall))
                // onFetchTokenClicked is wired to the section's onCopyAuthToken parameter.
                FirebaseRemoteConfig(onFetchTokenClicked, onUpdateRemoteConfiguration)
                Spacer(Modifier.height(ABDimens.spacingSmall))
                DomainSelector(domainSelector, onDomainSelected)
            }
        }
    }
}

/**
 * Read-only section; versionName is shown as given, with a "version: " prefix.
 */
@Composable
fun AppInfo(versionName: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        TextHeadline1(modifier = Modifier.padding(ABDimens.spacingSmall), text = "App info")
        TextSubtitle(
            modifier = Modifier.padding(horizontal = ABDimens.spacingMedium),
            text = "version: $versionName"
        )
    }
}

@Composable
fun DebugDataSwitch(checked: Boolean, onChange: (Boolean) -> Unit) {
    // Keyed on checked, so the switch flips at once on tap without waiting for the caller, but a
    // new value from the caller replaces the local one. Example: checked is false and the user
    // taps, so state becomes true and onChange(true) runs. If the caller then passes true, the key
    // changes and the state is rebuilt as true.
    val state = remember(checked) { mutableStateOf(checked) }
    Column(modifier = Modifier.fillMaxWidth()) {
        TextHeadline1(modifier = Modifier.padding(ABDimens.spacingSmall), text = "App debug")
        Row {
            TextCaption(
                modifier = Modifier
                    .padding(vertical = ABDimens.spacingExtraSmall, horizontal = ABDimens.spacingSmall)
                    .weight(weight = 1f, fill = true)
                    .align(alignment = Alignment.CenterVertically)
                    .noRippleClickable(
                        {
                            // Tapping the caption toggles the value and reports the new value, the
                            // same way the Switch does.
                            state.value = !state.value
                            onChange(state.value)
                        },
                        true
                    ),
                text = "Prefill user inputs with debug data",
            )
            Switch(
                checked = state.value,
                onCheckedChange = {
                    state.value = it
                    onChange(it)
                },
                colors = SwitchDefaults.colors(ColorPalette.primary)
            )
        }
    }
}

@Composable
fun DomainSelector(
    selector: DomainSelector,
    onDomainSelected: (Domain) -> Unit
) {
    // currentDomain is the applied domain that gets the highlight, while selectedDomain holds the
    // pending pick awaiting confirmation. Both start from selector.selectedDomain and reset when a
    // different selector arrives.
    val currentDomain = remember(selector) { mutableStateOf(selector.selectedDomain) }
    val selectedDomain = remember(selector) { mutableStateOf(selector.selectedDomain) }
    // Not keyed on selector, so an open confirmation survives a selector change.
    val expanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .padding(
                vertical = ABDimens.spacingSmall
            )
    ) {
        TextHeadline1(modifier = Modifier.padding(horizontal = ABDimens.spacingSmall), text = "App domain")
        LazyColumn(
            modifier = Modifier
                .padding(
                    vertical = ABDimens.spacingSmall
                )
        ) {
            // A tap only records the pending pick and opens the confirmation, so the highlight,
            // which compares each option with currentDomain, does not move yet.
            items(selector.options) { domain ->
                val modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        selectedDomain.value = domain
                        expanded.value = true
                    }
                    .background(
                        color = if (domain == currentDomain.value) ColorPalette.accent.copy(
                            alpha = 0.4f
                        ) else ColorPalette.background,
                        shape = RectangleShape
                    )
                TextSubtitle(
                    modifier = modifier.padding(horizontal = ABDimens.spacingMedium, vertical = ABDimens.spacingSmall),
                    text = domain.envName
                )

            }
        }
    }

    // A picked domain is only applied after the user confirms it.
    if (expanded.value) {
        // Confirm copies the pending pick into currentDomain before reporting it, so the highlight
        // matches what the caller receives. Cancel only closes the dialog, and selectedDomain
        // keeps the declined pick until the next tap overwrites it.
        ConfirmDomainSelectionDialog(
            domain = selectedDomain.value,
            onConfirm = {
                currentDomain.value = selectedDomain.value
                onDomainSelected(currentDomain.value)
                expanded.value = false
            },
            onDismiss = { expanded.value = false }
        )
    }
}

/**
 * Two tappable text rows, each forwarding straight to its callback; no work happens here.
 */
@Composable
fun FirebaseRemoteConfig(
    onCopyAuthToken: () -> Unit,
    onUpdateRemoteConfiguration: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        TextHeadline1(modifier = Modifier.padding(ABDimens.spacingSmall), "Firebase Remote Configuration")
        TextSubtitle(
            modifier = Modifier
                .padding(horizontal = ABDimens.spacingMedium, vertical = ABDimens.spacingSmall)
                .clickable { onCopyAuthToken() },
            text = "Copy Auth Token"
        )
        TextSubtitle(
            modifier = Modifier
                .padding(horizontal = ABDimens.spacingMedium, vertical = ABDimens.spacingSmall)
                .clickable { onUpdateRemoteConfiguration() },
            text = "Update/Fetch Remote Configuration"
        )
    }
}

/**
 * The preview selects STAGING and offers all Domain entries, so every option appears with STAGING
 * highlighted.
 */
@Preview
@Composable
fun DebugConfigDialogPreview() {
    DebugConfigDialog(
        versionName = "DebugConfigDialogPreview",
        prefillWithDebugData = false,
        onPrefillWithDebugInfoSelected = {},
        domainSelector = DomainSelector(Domain.STAGING, Domain.entries),
        onDomainSelected = {},
        onFetchTokenClicked = {},
        onUpdateRemoteConfiguration = {}
    )
}
