/*
 * Holds three shared composable lambdas that take a Modifier and emit nothing: one with a BoxScope
 * receiver, one with a RowScope receiver and one with no receiver.
 */
package com.lansafen.mobile.common.ui.widgets.appbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$CollapsibleAppBarScreenKt` {
  /**
   * Bits under mask 0x281 equal to 128, together with a skipping composer, lead only to
   * skipToGroupEnd; the Modifier is never read.
   */
  internal val lambda_1 = composableLambdaInstance(1528226190, false) {
    `$this$null`: BoxScope,
    it: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    if (`$changed` and 0x281 == 128 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    }
  }

  internal val lambda_2 = composableLambdaInstance(-1763758681, false) {
    `$this$null`: RowScope,
    it: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    if (`$changed` and 0x281 == 128 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * With no receiver, the mask becomes 0x51 and the expected value 16.
   */
  internal val lambda_3 = composableLambdaInstance(-2119665977, false) {
    it: Modifier,
    `$composer`: Composer,
    `$changed`: Int,
    ->
    if (`$changed` and 0x51 == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    }
  }
}
