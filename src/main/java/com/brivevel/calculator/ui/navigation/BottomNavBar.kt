/*
 * Draws a three-tab bottom bar. The selected tab comes from the current back stack entry's route,
 * which recomposes the bar on every navigation. A tap navigates to the tab's route and pops back
 * to the graph's start destination.
 */
package com.brivevel.calculator.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.CurrencyExchange
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.brivevel.calculator.R

/**
 * The three tabs. A unit category ("unit/...") counts as the Units tab.
 */
@Composable
fun BottomNavBar(navController: NavController) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    NavigationBar {
        listOf(
            Triple(ROUTE_CALCULATOR, R.string.NavItem_Calculator, Icons.Default.Calculate),
            Triple(ROUTE_CURRENCY, R.string.NavItem_Currency, Icons.Default.CurrencyExchange),
            Triple(ROUTE_UNITS, R.string.NavItem_Units, Icons.Default.Straighten)
        ).forEach { (route, label, icon) ->
            val selected = currentRoute == route || (route == ROUTE_UNITS && currentRoute?.startsWith("unit/") == true)
            // The route of an argument destination is its pattern, "unit/{category}". That pattern
            // starts with "unit/", so the Units tab stays selected inside a converter.
            NavigationBarItem(
                selected = selected,
                onClick = {
                    navController.navigate(route) {
                        // Popping to the start destination keeps the back stack short. Switching
                        // tabs does not pile up screens, and leaving a converter through a tab
                        // removes it.
                        popUpTo(navController.graph.findStartDestination().id)
                        // Tapping the tab that is already shown does not push a second copy of its
                        // screen.
                        launchSingleTop = true
                    }
                },
                icon = { Icon(icon, contentDescription = null) },
                label = { Text(stringResource(label)) }
            )
        }
    }
}
