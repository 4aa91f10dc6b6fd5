/*
 * Provides an interaction source that drops every emitted interaction and exposes an empty flow,
 * so indications observing it never see presses.
 */
package com.lansafen.mobile.common.ui.interaction_sources

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions = emptyFlow<Interaction>()

    override suspend fun emit(interaction: Interaction) = Unit

    /**
     * Returns true so callers treat the dropped interaction as delivered.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
}
