/*
 * Robolectric test that settings chosen on the settings screen carry over into a second launch of
 * MainActivity. Both launches go through ActivityScenario because the empty compose rule starts
 * nothing. The status bar appearance is read from the window's inset controller to tell the light
 * scheme from the dark one.
 */
package com.brivevel.calculator.features.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.WindowCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brivevel.calculator.CalculatorApp
import com.brivevel.calculator.MainActivity
import com.brivevel.calculator.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val composeRule = createEmptyComposeRule()

    private fun str(id: Int): String = ApplicationProvider.getApplicationContext<CalculatorApp>().getString(id)

    private fun waitForDescription(description: String) = composeRule.waitUntil(5_000) {
        composeRule.waitForIdle()
        composeRule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * onActivity runs the block on the main thread and returns after it, so the captured value is
     * already set when it is returned.
     */
    private fun lightStatusBar(scenario: ActivityScenario<MainActivity>): Boolean {
        var light = false
        scenario.onActivity { light = WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars }
        return light
    }

    @Test
    fun choicesAreSavedAndUsedAtTheNextStart() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForDescription(str(R.string.TopAppBar_Menu))
            // A light status bar shows that the first launch uses the light scheme.
            assertTrue(lightStatusBar(scenario))
            composeRule.onNodeWithContentDescription(str(R.string.TopAppBar_Menu)).performClick()
            composeRule.onNodeWithText(str(R.string.TopAppBar_Settings)).performClick()
            // performScrollTo brings each option into view before the click, since the list may be
            // longer than the screen.
            composeRule.onNodeWithText(str(R.string.Settings_ThemeDark)).performScrollTo().performClick()
            composeRule.onNodeWithText(str(R.string.Settings_OpenKeyboard)).performScrollTo().performClick()
            composeRule.onNodeWithText(str(R.string.Settings_ScientificDefault)).performScrollTo().performClick()
            // The keypad stays closed until the next start.
            composeRule.onNodeWithContentDescription(str(R.string.Back)).performClick()
            composeRule.waitForIdle()
            assertTrue(composeRule.onAllNodesWithContentDescription(str(R.string.key_sin)).fetchSemanticsNodes().isEmpty())
        }
        // A fresh activity has to rebuild everything from the saved settings.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // Open and scientific: the sine key shows at once.
            waitForDescription(str(R.string.key_sin))
            // With the dark theme now in use, the status bar is no longer light.
            assertFalse(lightStatusBar(scenario))
            // Nothing from the settings screen shows at start.
            composeRule.onAllNodesWithText(str(R.string.Settings_Title)).fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
        }
    }
}
