package com.lansafen.mobile.features.reviews

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.lansafen.mobile.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The products to review of a signed-in customer (anna.muster@example.com, orders seeded in the shop data), from the account overview. */
@Config(qualifiers = "w411dp-h891dp")
class ReviewsTest : AppTest() {

    @Test
    fun productsToReviewListABoughtProductAndOpenItsReviewEditor() {
        startMain()
        waitFor { hasTag("ui_main_tab_label_account") }
        signInWithAuthManager()
        compose.onNodeWithTag("ui_main_tab_label_account").performClick()
        waitFor(20_000) { hasTag("qa_my_reviews") }
        compose.onNodeWithTag("qa_my_reviews", useUnmergedTree = true).performClick()
        settle()

        // her first order holds the cleansing gel and the body lotion; none of the seeded reviews is hers
        waitFor(20_000) { shows("Products to review") && shows("Bodylotion Sheabutter") && shows("Hydra Reinigungsgel") }
        assertTrue(server.receivedOperations.contains("UnreviewedProducts"))

        compose.onNodeWithText("Bodylotion Sheabutter", substring = true, useUnmergedTree = true).performClick()
        settle()
        waitFor(20_000) { hasTag("product_details_add_review") }
        compose.onNodeWithTag("product_details_add_review").performScrollTo().performClick()
        settle()
        waitFor { compose.onAllNodes(hasText("Submit review", ignoreCase = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasTestTag("product_details_product_name") and hasText("Bodylotion Sheabutter")).fetchSemanticsNodes().isNotEmpty())
    }
}
