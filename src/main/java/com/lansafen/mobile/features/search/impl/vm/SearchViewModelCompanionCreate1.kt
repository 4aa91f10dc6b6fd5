/*
 * Zero-argument function object that, on each call, builds Koin parameters holding the captured
 * state's screen name.
 */
package com.lansafen.mobile.features.search.impl.vm

import com.lansafen.mobile.features.search.impl.model.SearchMavericksState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.parametersOf

internal class SearchViewModelCompanionCreate1(
    private val state: SearchMavericksState
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any = parametersOf(state.screenName)
}
