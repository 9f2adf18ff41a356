/*
 * Robolectric tests of the Units tab through MainActivity. A category is opened from the tab,
 * units are changed through pickers shown as platform dialogs, keys are pressed by content
 * description, and history lines are found by searching the window's views for their text. The
 * picks start from the units each category shows when first opened.
 */
package com.brivevel.calculator.features.unit

import android.content.ClipboardManager
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivevel.calculator.MainActivity
import com.brivevel.calculator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Units tab through the app's UI. The tall screen lays out every category and every unit of a picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class UnitConverterTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun s(id: Int, vararg args: Any): String = rule.activity.getString(id, *args)

    private fun open(category: Int) {
        // The app shows its tabs once the settings are loaded.
        waitFor { rule.onAllNodesWithText(s(R.string.NavItem_Units)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(s(R.string.NavItem_Units)).performClick()
        rule.onNodeWithText(s(category)).performClick()
    }

    private fun press(keys: String) = keys.forEach {
        rule.onNodeWithContentDescription(if (it == '=') s(R.string.key_equals) else "$it").performClick()
    }

    /** waitUntil alone does not run the main looper, where Room's results and view layouts land. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5_000) { rule.waitForIdle(); condition() }

    /**
     * findViewsWithText appends every view whose text or content description contains the given
     * string, ignoring case.
     */
    private fun views(root: View, text: String, flag: Int) =
        ArrayList<View>().also { root.findViewsWithText(it, text, flag) }

    /** Opens the picker of the row showing [current] and taps [wanted] in its list. */
    private fun pick(current: Int, wanted: Int) {
        rule.onNodeWithContentDescription(s(R.string.change_unit_content_description, s(current))).performClick()
        val desc = s(R.string.select_unit_content_description, s(wanted))
        var found = emptyList<View>()
        // The picker's rows may not be laid out yet, so the wait polls until the latest dialog is
        // showing and holds the wanted row.
        waitFor {
            val dialog = ShadowDialog.getLatestDialog()
            if (dialog?.isShowing == true) {
                found = views(dialog.window!!.decorView, desc, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            }
            found.isNotEmpty()
        }
        // single() fails if more than one row carries the description.
        found.single().performClick()
    }

    private fun inHistory(line: String) =
        views(rule.activity.window.decorView, line, View.FIND_VIEWS_WITH_TEXT).isNotEmpty()

    @Test
    fun conversionsAreSavedToTheHistoryOfTheirCategory() {
        open(R.string.UnitConvCat_Length)
        // The rows start on Angstrom and Nanometer and end up on Kilometer and Mile, so 5 km reads
        // 3.1068559612 mi.
        pick(R.string.UnitConvCatLength_Angstrom, R.string.UnitConvCatLength_Kilometer)
        pick(R.string.UnitConvCatLength_Nanometer, R.string.UnitConvCatLength_Mile)
        press("5")
        rule.onNodeWithText("3.1068559612").assertExists()
        press("=")
        val lengthLine = "5 ${s(R.string.UnitConvCatLength_Kilometer)} = 3.1068559612 ${s(R.string.UnitConvCatLength_Mile)}"
        waitFor { inHistory(lengthLine) }

        open(R.string.UnitConvCat_Temperature)
        // The other row shows Celsius, so this conversion is 100 °C = 212 °F.
        pick(R.string.UnitConvCatTemperature_Kelvin, R.string.UnitConvCatTemperature_Fahrenheit)
        press("100")
        rule.onNodeWithText("212").assertExists()
        press("=")
        waitFor {
            inHistory("100 ${s(R.string.UnitConvCatTemperature_Celsius)} = 212 ${s(R.string.UnitConvCatTemperature_Fahrenheit)}")
        }
        // Opening Temperature shows only its own history, so the Length line is gone.
        assertFalse(inHistory(lengthLine))
        // Only a zero on both sides is left out of the history.
        press("0=")
        // After '=' the next digit starts a new value, so the saved line is 0 °C = 32 °F rather
        // than a longer number.
        waitFor { inHistory("0 ${s(R.string.UnitConvCatTemperature_Celsius)} = 32 ${s(R.string.UnitConvCatTemperature_Fahrenheit)}") }
    }

    @Test
    fun fuelEconomyResultIsCopied() {
        open(R.string.UnitConvCat_FuelEconomy)
        // 10 in the first row gives 23.5214583, the same figure UnitConversionRulesTest gets for
        // 10 L/100km in MPG US.
        press("10")
        rule.onNodeWithText("23.5214583").assertExists()
        // Index 1 is the second copy button in tree order, the one beside the result.
        rule.onAllNodesWithContentDescription(s(R.string.copy_value))[1].performClick()
        waitFor { rule.onAllNodesWithText(s(R.string.value_copied)).fetchSemanticsNodes().isNotEmpty() }
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("23.5214583", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
