/*
 * Acts as a standalone owner of a ViewModelStore, a lifecycle registry and a saved-state registry,
 * so view models and saved state can be scoped to a product card. The lifecycle is never moved
 * past its initial state here.
 */
package com.lansafen.mobile.features.product_card.vm

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class ProductCardLifecycleOwner : ViewModelStoreOwner, SavedStateRegistryOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)


    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * performAttach has to run while the lifecycle is still INITIALIZED and before performRestore.
     * Restoring from an empty Bundle means the registry starts with no saved entries.
     */
    init {
        savedStateRegistryController.performAttach()
        savedStateRegistryController.performRestore(Bundle())
    }
}
