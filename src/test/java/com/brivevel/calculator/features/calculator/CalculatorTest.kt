/*
 * Robolectric tests that drive the calculator keypad through MainActivity, which the rule launches
 * before each test. Keys are found by content description, through descriptions for symbol keys
 * and by the label itself for digits. History is read by walking the window's views rather than
 * the semantics tree. Each result check waits for text for up to five seconds.
 */
package com.brivevel.calculator.features.calculator

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.brivevel.calculator.MainActivity
import com.brivevel.calculator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    @get:Rule val composeRule = createAndroidComposeRule<MainActivity>()

    private fun str(id: Int) = composeRule.activity.getString(id)

    /**
     * press uses any label missing from this map, such as a digit, as its own content description.
     */
    private val descriptions = mapOf(
        "+" to R.string.key_plus, "×" to R.string.key_multiply, "÷" to R.string.key_divide,
        "=" to R.string.key_equals, "C" to R.string.key_clear, "⇄" to R.string.key_switch_mode,
        "sin" to R.string.key_sin, "cos" to R.string.key_cos, "tan" to R.string.key_tan, "tan⁻¹" to R.string.key_tan_inverse,
        "π" to R.string.key_pi, "deg" to R.string.key_degree, "INV" to R.string.key_inverse,
        "%" to R.string.key_percent, "x!(" to R.string.key_factorial
    )

    /** Taps the empty display, which opens the keypad. */
    private fun openKeypad() {
        waitFor("0")
        composeRule.onNodeWithText("0").performClick()
    }

    private fun press(vararg labels: String) = labels.forEach { label ->
        composeRule.onNodeWithContentDescription(descriptions[label]?.let(::str) ?: label).performClick()
    }

    private fun waitFor(text: String, substring: Boolean = false) = composeRule.waitUntil(5_000) {
        composeRule.waitForIdle()
        composeRule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Returns a view and all its descendants depth-first, with the view itself first.
     */
    private fun views(view: View = composeRule.activity.window.decorView): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The lines of the history list, a RecyclerView of TextViews. */
    private fun history() = views().filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * The "= 2" preview shows before '=' is pressed. history() returns every TextView in the
     * window, so the equality also requires that no other TextView is present.
     */
    private fun calculateOnePlusOne() {
        openKeypad()
        press("1", "+", "1")
        waitFor("= 2")
        press("=")
        composeRule.waitUntil(5_000) { composeRule.waitForIdle(); history() == listOf("1+1", "= 2") }
    }

    @Test
    fun standardCalculationHonoursPrecedenceAndIsSavedToHistory() {
        openKeypad()
        press("1", "2", "0", "0", "+", "3", "×", "4")
        // Multiplication binds first: 3×4 is 12, and 1,200 + 12 is 1,212. Both the preview and the
        // history show grouped numbers.
        waitFor("= 1,212")
        press("=")
        waitFor("1,212")
        composeRule.waitUntil(5_000) { composeRule.waitForIdle(); history() == listOf("1,200+3×4", "= 1,212") }
        // The percent of a number is taken before the division.
        press("C", "1", "0", "÷", "5", "0", "%")
        // 50% is 0.5, and 10 ÷ 0.5 is 20.
        waitFor("= 20")
    }

    @Test
    fun scientificCalculationInDegreesAndRadiansWithInverse() {
        openKeypad()
        // sin 30 gives 0.5 only in degrees, the mode the scientific keypad starts in. 'deg' then
        // switches to radians, where cos π is -1 and tan⁻¹ 1 is π/4.
        press("⇄", "sin", "3", "0", "=")
        waitFor("0.5")
        press("C", "deg", "cos", "π", "=")
        waitFor("-1")
        press("C", "INV", "tan⁻¹", "1", "=")
        waitFor("0.785398163397448")
        // The preview of a result with many digits comes at once.
        val start = System.nanoTime()
        // The check measures wall time from the first of these presses until the preview's leading
        // digits appear, and requires under two seconds.
        press("C", "x!(", "3", "0", "0", "0", "0")
        waitFor("= 2,759,", substring = true)
        assertTrue(System.nanoTime() - start < 2_000_000_000)
    }

    @Test
    fun copyPutsTheInputOnTheClipboard() {
        calculateOnePlusOne()
        composeRule.onNodeWithContentDescription(str(R.string.copy_result)).performClick()
        waitFor(str(R.string.result_copied))
        val clipboard = composeRule.activity.getSystemService(ClipboardManager::class.java)!!
        // The clipboard gets the bare result, without the "= " prefix shown on the display.
        assertEquals("2", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun purgeEmptiesTheHistory() {
        calculateOnePlusOne()
        composeRule.onNodeWithContentDescription(str(R.string.TopAppBar_Menu)).performClick()
        composeRule.onNodeWithText(str(R.string.TopAppBar_PurgeHistory)).performClick()
        // Removed rows may linger while their animation runs, so the adapter is asked.
        composeRule.waitUntil(5_000) { composeRule.waitForIdle(); views().filterIsInstance<RecyclerView>().single().adapter!!.itemCount == 0 }
    }

    @Test
    fun expressionThatCannotBeEvaluatedShowsError() {
        openKeypad()
        // 5 ÷ 0 gives the error text. The tan case below presses ⇄ first because this test is
        // still on the standard keypad.
        press("5", "÷", "0", "=")
        waitFor("= " + str(R.string.Calculator_Error))
        // 90° has no tangent.
        press("C", "⇄", "tan", "9", "0", "=")
        waitFor("= " + str(R.string.Calculator_Error))
    }
}
