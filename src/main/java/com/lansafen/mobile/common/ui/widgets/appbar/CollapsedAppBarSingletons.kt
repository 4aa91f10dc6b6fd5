/*
 * Holds six shared composable lambdas that show CollapsedAppBar in three configurations. lambda_6
 * lays out a column and emits the three bars with vertical spacers between them, passing lambda_1
 * to lambda_5 as their navigation and action slots. Each slot lambda records whether its Modifier
 * argument changed. It then either emits BackNavButton, ActionIconButton or CloseNavButton with
 * empty click handlers, or skips its group. The group and node starts in lambda_6 must be closed
 * in reverse order.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import com.lansafen.mobile.common.ui.theme.ABDimens

internal object `ComposableSingletons$CollapsedAppBarKt` {
  internal val lambda_1 = composableLambdaInstance(-1942394228, false) {
    `$this$CollapsedAppBar`: BoxScope,
    it: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    var `$dirty` = `$changed`
    // Bits 4–6 hold the Modifier's change state; when they are 0 the composer is asked, giving 32
    // if it changed or 16 if it did not.
    if (`$dirty` and 0x70 == 0) {
      `$dirty` = `$dirty` or `$composer`.changed(it).let { if (it) 32 else 16 }
    }
    // The button is emitted unless the bits under mask 0x2D1 equal exactly 144 and the composer
    // also allows skipping; 144 needs the Modifier slot to read 16, meaning unchanged.
    if (`$dirty` and 0x2D1 != 144 || !`$composer`.skipping) {
      // The Modifier's bits are shifted down into bits 1–3 and 0x30 is added, so a dirty value of
      // 32 gives 4 or 0x30 = 52, and one of 16 gives 50.
      BackNavButton(
        `$dirty` shr 3 and 0xE or 0x30,
        0,
        `$composer`,
        it,
        {},
      )
    } else {
      // Skipping jumps past the rest of this group instead of emitting the button again.
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * Same change tracking, skip rule and button call as lambda_1.
   */
  internal val lambda_2 = composableLambdaInstance(800022261, false) {
    `$this$CollapsedAppBar`: BoxScope,
    it: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    var `$dirty` = `$changed`
    if (`$dirty` and 0x70 == 0) {
      `$dirty` = `$dirty` or `$composer`.changed(it).let { if (it) 32 else 16 }
    }
    if (`$dirty` and 0x2D1 != 144 || !`$composer`.skipping) {
      BackNavButton(
        `$dirty` shr 3 and 0xE or 0x30,
        0,
        `$composer`,
        it,
        {},
      )
    } else {
      `$composer`.skipToGroupEnd()
    }
  }

  internal val lambda_3 = composableLambdaInstance(-698751417, false) {
    `$this$CollapsedAppBar`: RowScope,
    it: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    var `$dirty` = `$changed`
    if (`$dirty` and 0x70 == 0) {
      `$dirty` = `$dirty` or `$composer`.changed(it).let { if (it) 32 else 16 }
    }
    // Same skip rule; here 0x30000 fills bits 16–17, the slot of the sixth argument, which is the
    // empty click lambda.
    if (`$dirty` and 0x2D1 != 144 || !`$composer`.skipping) {
      // 2131230990 is the drawable resource id of the action icon
      ActionIconButton(
        it,
        2131230990,
        0.0f,
        0.0f,
        0L,
        {},
        `$composer`,
        `$dirty` shr 3 and 0xE or 0x30000,
        28,
      )
    } else {
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * Same change tracking, skip rule and button call as lambda_1.
   */
  internal val lambda_4 = composableLambdaInstance(-236988140, false) {
    `$this$CollapsedAppBar`: BoxScope,
    it: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    var `$dirty` = `$changed`
    if (`$dirty` and 0x70 == 0) {
      `$dirty` = `$dirty` or `$composer`.changed(it).let { if (it) 32 else 16 }
    }
    if (`$dirty` and 0x2D1 != 144 || !`$composer`.skipping) {
      BackNavButton(
        `$dirty` shr 3 and 0xE or 0x30,
        0,
        `$composer`,
        it,
        {},
      )
    } else {
      `$composer`.skipToGroupEnd()
    }
  }

  internal val lambda_5 = composableLambdaInstance(-1735761818, false) {
    `$this$CollapsedAppBar`: RowScope,
    it: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    var `$dirty` = `$changed`
    if (`$dirty` and 0x70 == 0) {
      `$dirty` = `$dirty` or `$composer`.changed(it).let { if (it) 32 else 16 }
    }
    if (`$dirty` and 0x2D1 != 144 || !`$composer`.skipping) {
      // Computed once because the same Modifier goes to both buttons, and each call adds the flag
      // for its own click-lambda slot.
      val modifierChanged = `$dirty` shr 3 and 0xE
      ActionIconButton(
        it,
        2131230990,
        0.0f,
        0.0f,
        0L,
        {},
        `$composer`,
        modifierChanged or 0x30000,
        28,
      )
      // ABDimens.iconSpacing separates the action icon from the close button.
      Spacer(Modifier.width(ABDimens.iconSpacing), `$composer`)
      CloseNavButton(
        modifierChanged or 0x30,
        0,
        `$composer`,
        it,
        {},
      )
    } else {
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * The column is emitted unless the bits under mask 0xB equal 2 and the composer can skip.
   */
  internal val lambda_6 = composableLambdaInstance(-162358338, false) {
    `$composer`: Composer,
    `$changed`: Int,
    ->
    if (`$changed` and 0xB == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      val modifier: Modifier = Modifier
      // Column layout holding the preview app bars
      `$composer`.startReplaceableGroup(-483455358)
      val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`)
      `$composer`.startReplaceableGroup(-1323940314)
      val compositeKeyHash = `$composer`.compoundKeyHash
      val localMap = `$composer`.currentCompositionLocalMap
      val factory = ComposeUiNode.Constructor
      val skippableUpdate = modifierMaterializerOf(modifier)
      if (`$composer`.applier !is Applier<*>) {
        invalidApplier()
      }
      `$composer`.startReusableNode()
      // A new layout node is created on first insertion, and later passes reuse the existing one.
      if (`$composer`.inserting) {
        `$composer`.createNode(factory)
      } else {
        `$composer`.useNode()
      }
      Updater<ComposeUiNode>(`$composer`).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The composite key hash is kept as a remembered value and pushed to the node only on
      // insertion or when it differs, so an unchanged hash causes no node update.
      if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
        `$composer`.updateRememberedValue(compositeKeyHash)
        `$composer`.apply(compositeKeyHash, setCompositeKeyHash)
      }
      // Applies the plain Modifier to the column node after its measure policy and locals are set.
      skippableUpdate(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
      `$composer`.startReplaceableGroup(2058660585)

      // The changed value 390 sets bits 1, 2, 7 and 8, giving 3 in the first and third argument
      // slots, and the mask 10 flags the second and fourth arguments, the title and actions
      // positions.
      CollapsedAppBar(
        modifier.fillMaxWidth(1.0f),
        null,
        `ComposableSingletons$CollapsedAppBarKt`.lambda_1,
        null,
        `$composer`,
        390,
        10,
      )
      // Read once and reused for all three spacers, so the gaps match.
      val spacing = ABDimens.verticalSpacing
      Spacer(modifier.height(spacing), `$composer`)
      // 3510 puts 3 in each of the first four slots (bits 1–2, 4–5, 7–8 and 10–11), and the mask 0
      // flags no argument.
      CollapsedAppBar(
        modifier.fillMaxWidth(1.0f),
        "Lansafen",
        `ComposableSingletons$CollapsedAppBarKt`.lambda_2,
        `ComposableSingletons$CollapsedAppBarKt`.lambda_3,
        `$composer`,
        3510,
        0,
      )
      Spacer(modifier.height(spacing), `$composer`)
      // Long title, with the action icon and close button from lambda_5.
      CollapsedAppBar(
        modifier.fillMaxWidth(1.0f),
        "Lansafen is the best application ever",
        `ComposableSingletons$CollapsedAppBarKt`.lambda_4,
        `ComposableSingletons$CollapsedAppBarKt`.lambda_5,
        `$composer`,
        3510,
        0,
      )
      Spacer(modifier.height(spacing), `$composer`)

      // Closes the group opened before the bars, then the node, then the two groups opened for the
      // column, in reverse order of their starts.
      `$composer`.endReplaceableGroup()
      `$composer`.endNode()
      `$composer`.endReplaceableGroup()
      `$composer`.endReplaceableGroup()
    }
  }
}
