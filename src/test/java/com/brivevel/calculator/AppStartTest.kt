/*
 * Robolectric tests of what the app shows at launch, and of how a start route in the launch Intent
 * picks the tab and the keypad. The empty compose rule starts no activity, so each test launches
 * MainActivity itself through ActivityScenario and closes it with use. waitFor and waitForKey poll
 * for up to five seconds and run waitForIdle on every pass, so pending UI work completes before
 * each check.
 */
package com.brivevel.calculator

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val composeRule = createEmptyComposeRule()

    /**
     * Strings come from the application context, so they are available before any activity exists.
     */
    private fun str(id: Int): String = ApplicationProvider.getApplicationContext<CalculatorApp>().getString(id)

    private fun waitFor(text: String) = composeRule.waitUntil(5_000) {
        composeRule.waitForIdle()
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun launchShowsTitleTabsAndCalculator() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waits for the Units tab before asserting anything on the main screen.
            waitFor(str(R.string.NavItem_Units))
            // The title and the first tab share the text "Calculator".
            assertEquals(2, composeRule.onAllNodesWithText(str(R.string.TopAppBar_Title)).fetchSemanticsNodes().size)
            composeRule.onNodeWithText(str(R.string.NavItem_Currency)).assertExists()
            // The selected flag, not the text alone, tells the tab apart from the title.
            composeRule.onNode(hasText(str(R.string.NavItem_Calculator)) and isSelected()).assertExists()
            // The calculator's empty display.
            composeRule.onNodeWithText("0").assertExists()
        }
    }

    /**
     * Builds the Intent by hand so the start route can travel with it as an extra.
     */
    private fun launch(startRoute: String) = ActivityScenario.launch<MainActivity>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_START_ROUTE, startRoute)
    )

    /**
     * Counts nodes with the key's content description; zero means that key is not on screen.
     */
    private fun keys(id: Int) = composeRule.onAllNodesWithContentDescription(str(id)).fetchSemanticsNodes().size

    private fun waitForKey(id: Int) = composeRule.waitUntil(5_000) { composeRule.waitForIdle(); keys(id) > 0 }

    @Test
    fun currencyShortcutStartsOnTheCurrencyTab() {
        launch("currency").use {
            waitFor(str(R.string.NavItem_Currency))
            composeRule.onNodeWithText(str(R.string.NavItem_Currency)).assertIsSelected()
        }
    }

    @Test
    fun calculatorShortcutsChooseTheKeypadOnce() {
        // commit finishes the write before it returns, so the first launch already sees the
        // setting.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("settings", Context.MODE_PRIVATE)
            .edit().putBoolean("scientific_on_start", true).commit()
        // The standard shortcut opens the standard keypad whatever the setting.
        launch("calculator").use {
            // The mode-switch key is on both keypads, so waiting for it only shows that a keypad
            // is up; the missing sine key shows it is the standard one.
            waitForKey(R.string.key_switch_mode)
            assertEquals(0, keys(R.string.key_sin))
        }
        // A switch by hand stays when the tab is shown again.
        launch("scientific").use {
            waitForKey(R.string.key_sin)
            // Switches to the standard keypad, leaves for Currency, then returns through the
            // selectable tab node, because the title has the same text as the tab.
            composeRule.onNodeWithContentDescription(str(R.string.key_switch_mode)).performClick()
            composeRule.onNodeWithText(str(R.string.NavItem_Currency)).performClick()
            composeRule.onNode(hasText(str(R.string.NavItem_Calculator)) and isSelectable()).performClick()
            waitForKey(R.string.key_switch_mode)
            assertEquals(0, keys(R.string.key_sin))
        }
    }
}
