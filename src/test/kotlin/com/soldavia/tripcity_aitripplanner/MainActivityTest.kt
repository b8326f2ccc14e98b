/*
 * Drives the real MainActivity under Robolectric on a fixed 411×914 dp screen, through the Compose
 * test rule. The tests cover the START button, the form's date pickers and submit checks, the
 * guide screen and its share action. The helpers chain: openGuide calls openHome, types a city,
 * picks 5 to 9 March 2026, submits, then polls for the guide. Toasts, dialogs and started intents
 * are read from Robolectric shadows rather than from the UI tree.
 */
package com.soldavia.tripcity_aitripplanner

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openHome() {
        compose.onNodeWithText("START").assertIsDisplayed().performClick()
        compose.onNodeWithText("Plan Your Journey").assertIsDisplayed()
    }

    /** Opens the picker behind the card showing [cardText] and picks the date; month counts from 0. */
    private fun pickDate(cardText: String, year: Int, month: Int, day: Int) {
        compose.onNodeWithText(cardText).performClick()
        compose.waitForIdle()
        // Takes the dialog the card click opened; the cast throws if that dialog is not a
        // DatePickerDialog.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, so 2 means March. Clicking the positive button then
        // fires the date-set callback as a user tap would.
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
    }

    private fun submitAndExpectToast(text: String) {
        compose.onNodeWithText("Submit").performClick()
        compose.waitForIdle()
        assertEquals(text, ShadowToast.getTextOfLatestToast())
        // Still seeing the form title confirms that the failed submit did not navigate.
        compose.onNodeWithText("Plan Your Journey").assertIsDisplayed()
    }

    private fun openGuide(city: String) {
        openHome()
        compose.onNodeWithText("Enter City").performTextInput(city)
        // Month 2 is March, so the cards show 5/3/2026 and 9/3/2026, as hasGuide and the
        // assertions expect.
        pickDate("Starting Date", 2026, 2, 5)
        pickDate("Last Date", 2026, 2, 9)
        compose.onNodeWithText("Submit").performClick()
        // The guide arrives asynchronously, so this polls for up to 5 seconds for the prompt
        // sentence.
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasGuide(city)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * A substring match, because the sentence sits inside a longer guide text node.
     */
    private fun hasGuide(city: String) =
        hasText("Create a concise travel guide for $city from 5/3/2026 to 9/3/2026.", substring = true)

    @Test
    fun launchShowsStartScreenAndStartOpensHome() {
        openHome()
    }

    @Test
    fun submitReportsTheFirstMissingFieldAndStays() {
        openHome()
        // Order matters: each submit fails on the first empty field, checking city, then start
        // date, then end date.
        submitAndExpectToast("Please enter a city")
        compose.onNodeWithText("Enter City").performTextInput("Paris")
        submitAndExpectToast("Please select a starting date")
        pickDate("Starting Date", 2026, 2, 5)
        submitAndExpectToast("Please select an ending date")
    }

    @Test
    fun datePickersShowThePickedDatesWithTheMonthPlusOne() {
        openHome()
        // Months 0 and 11 must show as 1 and 12, day first, with no zero padding.
        pickDate("Starting Date", 2026, 0, 31)
        pickDate("Last Date", 2026, 11, 1)
        compose.onNodeWithText("31/1/2026").assertIsDisplayed()
        compose.onNodeWithText("1/12/2026").assertIsDisplayed()
    }

    @Test
    fun validSubmitShowsTheGuideForTheCityAndDates() {
        openGuide("New York")
        compose.onNodeWithText("Your Travel Guide for New York").assertIsDisplayed()
        compose.onNodeWithText("From 5/3/2026 to 9/3/2026").assertIsDisplayed()
        compose.onNode(hasGuide("New York") and hasText("Daily itinerary:", substring = true)).assertExists()
        // The shared text keeps ** markers (see the share test), so a count of zero proves they
        // never reach the screen.
        compose.onAllNodes(hasText("*", substring = true)).assertCountEquals(0)
    }

    @Test
    fun validSubmitKeepsReservedCharactersInTheCity() {
        // An ampersand would split a URL query, so this checks that the city arrives whole.
        openGuide("Brighton & Hove")
        compose.onNodeWithText("Your Travel Guide for Brighton & Hove").assertIsDisplayed()
    }

    @Test
    fun shareSendsTheGuideAsPlainText() {
        openGuide("Rome")
        compose.onNodeWithContentDescription("Share").performClick()
        // Sharing starts a chooser that wraps the actual SEND intent, which is unwrapped from
        // EXTRA_INTENT.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Travel Guide for Rome", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Dates: From 5/3/2026 to 9/3/2026"))
        assertTrue(text.contains("**Create a concise travel guide for Rome from 5/3/2026 to 9/3/2026.**"))
    }
}
