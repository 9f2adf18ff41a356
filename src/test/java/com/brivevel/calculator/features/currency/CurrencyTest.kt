/*
 * Robolectric tests of the Currency tab driven through the UI. The rule order starts RatesServer
 * on port 8089 before the activity and stops it afterwards. Keys are tapped by content
 * description, pickers are platform dialogs whose rows are found among their views, and refreshes
 * go through the top bar menu. Every wait polls for up to five seconds and runs waitForIdle on
 * each pass.
 */
package com.brivevel.calculator.features.currency

import RatesServer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.brivevel.calculator.MainActivity
import com.brivevel.calculator.R
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Currency tab through the app's UI, against the rates stand-in of stubs/ (EUR 1 = USD 1.08 = GBP 0.85 = JPY 160). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CurrencyTest {
    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() = RatesServer.start(8089)
        override fun after() = RatesServer.stop()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun s(id: Int, vararg args: Any): String = rule.activity.getString(id, *args)

    private fun waitFor(text: String, substring: Boolean = false) = rule.waitUntil(5000) {
        rule.waitForIdle()
        rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Formats the as-of label with an empty argument and trims it, so the substring match accepts
     * the label whatever value it carries.
     */
    private fun ratesShown() = waitFor(s(R.string.exchange_rates_as_of, "").trim(), substring = true)

    private fun press(keys: String) = keys.forEach {
        // Every character is a key whose description is the character itself, except '='.
        rule.onNodeWithContentDescription(if (it == '=') s(R.string.key_equals) else "$it").performClick()
    }

    /** root and every view below it. */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Waits for the tab row, opens the tab, and returns only once the rates label shows.
     */
    private fun openTab() {
        waitFor(s(R.string.NavItem_Currency))
        rule.onNodeWithText(s(R.string.NavItem_Currency)).performClick()
        ratesShown()
    }

    /** Opens the picker of the row showing [current] and taps [wanted]. */
    private fun pick(current: String, wanted: String) {
        rule.onNodeWithContentDescription(s(R.string.change_currency_content_description, current)).performClick()
        rule.waitForIdle() // lays out the dialog's RecyclerView, which waitUntil alone doesn't
        val desc = s(R.string.select_currency_content_description, wanted)
        // The adapter listens on the row, the text's parent.
        (views(ShadowDialog.getLatestDialog().window!!.decorView).single { it.contentDescription == desc }.parent as View)
            .performClick()
        waitFor(wanted)
    }

    /** Refreshes from the top bar menu; the snackbar says whether new rates came in. */
    private fun refresh(fetched: Boolean) {
        rule.onNodeWithContentDescription(s(R.string.TopAppBar_Menu)).performClick()
        rule.onNodeWithText(s(R.string.TopAppBar_RefreshRates)).performClick()
        // On success, only the part of the snackbar text before its first '.' is matched; the
        // snackbar is then dismissed through its action.
        waitFor(if (fetched) s(R.string.Snackbar_CurRefreshData, "").substringBefore('.') else s(R.string.no_exchange_data), substring = true)
        rule.onNodeWithText(s(R.string.Snackbar_CurRefreshData_Dismiss)).performClick()
    }

    @Test
    fun convertsBothWaysAfterAPickAndKeepsTheHistory() {
        openTab()
        press("2")
        // 2 EUR × 1.08 = 2.16 USD.
        waitFor("2.16")
        pick("US Dollar", "British Pound")
        // 2 × 0.85 = 1.70, shown as 1.7.
        waitFor("1.7")
        rule.onNodeWithText("1.7").performClick() // the second row becomes the typed one
        // The digit is appended, so the row now holds 1.75.
        press("5")
        waitFor("2.06") // 1.75 GBP / 0.85
        press("=")
        // '=' writes the conversion to the history, and the line is looked for among the window's
        // TextViews.
        rule.waitUntil(5000) {
            rule.waitForIdle()
            views(rule.activity.window.decorView).any { (it as? TextView)?.text.toString() == "1.75 GBP = 2.06 EUR" }
        }
    }

    @Test
    fun offlineUsesTheCacheAndRefreshFetchesAnew() {
        openTab()
        // With the server stopped, refresh reports no data, while the rates already loaded keep
        // converting.
        RatesServer.stop()
        refresh(fetched = false)
        press("2")
        waitFor("2.16")
        pick("Euro", "Japanese Yen") // no rates of JPY are cached
        waitFor(s(R.string.no_exchange_data))
        RatesServer.start(8089)
        refresh(fetched = true)
        ratesShown()
        waitFor("0.01") // 2 JPY * 1.08 / 160
    }

    @Test
    fun resumeLoadsRatesThatWereMissing() {
        openTab()
        RatesServer.stop()
        press("2")
        pick("Euro", "Japanese Yen") // no rates of JPY are cached
        waitFor(s(R.string.no_exchange_data))
        RatesServer.start(8089)
        // Moving to STARTED pauses the resumed activity and moving to RESUMED resumes it. No
        // refresh is requested, so the JPY rates must come from the resume.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        ratesShown()
        waitFor("0.01") // 2 JPY * 1.08 / 160
    }
}
