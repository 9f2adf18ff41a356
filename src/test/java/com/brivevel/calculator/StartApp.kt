/*
 * A single Robolectric run of the whole app for inspecting its screen. The rule order starts
 * RatesServer on port 8089 before the compose rule launches MainActivity, and stops it afterwards.
 * The test waits up to ten seconds for the Units tab, then prints the semantics tree to standard
 * output; it asserts nothing beyond that wait.
 */
package com.brivevel.calculator

import RatesServer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app (README: `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`):
 * launches MainActivity under Robolectric with the rates stand-in running and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() = RatesServer.start(8089)
        override fun after() = RatesServer.stop()
    }

    @get:Rule(order = 1)
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val units = composeRule.activity.getString(R.string.NavItem_Units)
        composeRule.waitUntil(10_000) {
            composeRule.waitForIdle()
            composeRule.onAllNodesWithText(units).fetchSemanticsNodes().isNotEmpty()
        }
        println(composeRule.onRoot().printToString())
    }
}
