/*
 * Declares the app's navigation graph and chooses the first screen from an optional start route.
 * The calculator and currency screens get the view models passed in, along with the shared
 * snackbar host and scope. The unit converter gets a Hilt view model for each back stack entry,
 * which reads the category argument from that entry.
 */
package com.brivevel.calculator.ui.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.brivevel.calculator.features.calculator.ui.CalculatorScreen
import com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel
import com.brivevel.calculator.features.currency.ui.CurrencyScreen
import com.brivevel.calculator.features.currency.viewmodel.CurrencyViewModel
import com.brivevel.calculator.features.settings.ui.SettingsScreen
import com.brivevel.calculator.features.unit.ui.UnitCategoriesScreen
import com.brivevel.calculator.features.unit.ui.UnitConverterScreen
import kotlinx.coroutines.CoroutineScope

/**
 * These route constants are shared with BottomNavBar, which compares them with the current route.
 */
const val ROUTE_CALCULATOR = "calculator"
const val ROUTE_CURRENCY = "currency"
const val ROUTE_UNITS = "units"

/** Start route of the scientific shortcut: the calculator tab in scientific mode. */
private const val ROUTE_SCIENTIFIC = "scientific"

/**
 * Routes: calculator, currency, units (the categories), unit/{category} and settings.
 * [startRoute] wins over the calculator as the first screen when given.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    calcVm: CalculatorViewModel,
    currVm: CurrencyViewModel,
    snackbarHost: SnackbarHostState,
    scope: CoroutineScope,
    openOnStart: Boolean,
    scientificOnStart: Boolean,
    startRoute: String?
) {
    // "scientific" is not a destination, so it maps to the calculator. Any other non-null value is
    // used as given and must match one of the routes declared below.
    val startDestination = when (startRoute) {
        null, ROUTE_SCIENTIFIC -> ROUTE_CALCULATOR
        else -> startRoute
    }
    NavHost(navController = navController, startDestination = startDestination) {
        composable(ROUTE_CALCULATOR) {
            // The mode works out as follows. With the setting on and no startRoute, the calculator
            // opens scientific. With startRoute "calculator", it opens standard. With startRoute
            // "scientific", it opens scientific whatever the setting.
            CalculatorScreen(
                viewModel = calcVm,
                snackbarHostState = snackbarHost,
                coroutineScope = scope,
                openKeyboardOnStart = openOnStart,
                // The standard shortcut opens the standard keypad whatever the setting.
                scientificOnStart = (scientificOnStart && startRoute != ROUTE_CALCULATOR) || startRoute == ROUTE_SCIENTIFIC
            )
        }
        composable(ROUTE_CURRENCY) {
            CurrencyScreen(viewModel = currVm, snackbarHostState = snackbarHost, coroutineScope = scope)
        }
        composable(ROUTE_UNITS) {
            // The category key becomes the path segment, for example "unit/Length".
            UnitCategoriesScreen(onCategoryClick = { category -> navController.navigate("unit/$category") })
        }
        composable("unit/{category}") {
            // hiltViewModel is scoped to this back stack entry, so its SavedStateHandle holds that
            // entry's "category" argument.
            UnitConverterScreen(viewModel = hiltViewModel(), snackbarHostState = snackbarHost, coroutineScope = scope)
        }
        composable("settings") {
            SettingsScreen()
        }
    }
}
