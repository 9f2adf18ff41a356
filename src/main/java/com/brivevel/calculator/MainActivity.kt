package com.brivevel.calculator

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel
import com.brivevel.calculator.features.currency.viewmodel.CurrencyViewModel
import com.brivevel.calculator.features.settings.viewmodel.SettingsViewModel
import com.brivevel.calculator.ui.navigation.BottomNavBar
import com.brivevel.calculator.ui.navigation.NavGraph
import com.brivevel.calculator.ui.theme.CalculatorTheme
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import unnamed.TopAppBar

/**
 * The only activity. A launch from an app shortcut carries the extra [EXTRA_START_ROUTE]
 * ("calculator", "scientific", "currency" or "units") and opens that screen with the keypad open.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Calculator)
        super.onCreate(savedInstanceState)
        val startRoute = intent?.getStringExtra(EXTRA_START_ROUTE)
        setContent {
            appContent(startRoute = startRoute, forceOpenKeyboard = startRoute != null)
        }
    }

    companion object {
        const val EXTRA_START_ROUTE = "startRoute"
    }
}

/**
 * Holds shared UI content for Calculator & Currency tabs.
 * Returns false while the settings are not loaded yet, true once the content is shown.
 */
@Composable
fun appContent(
    /**
     * Optional start route.
     */
    startRoute: String? = null,
    /**
     * Opens the keyboard on start regardless of the stored setting.
     */
    forceOpenKeyboard: Boolean = false
): Boolean {

    // Collect ThemeMode, openKeyboardOnStart and scientificOnStart on start
    val settingsViewModel = hiltViewModel<SettingsViewModel>()
    val appSettingsState by settingsViewModel.appSettings.collectAsState()

    // While the settings haven't been loaded yet, show a plain background instead of defaults.
    if (appSettingsState == null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
        }
        // Returning before CalculatorTheme means no NavController or view models are created until
        // the settings arrive.
        return false  // Stop here until the settings are loaded.
    }

    // Not null here because of the early return above. The delegated property cannot be
    // smart-cast, hence the assertion.
    val appSettings = appSettingsState!!
    val initialTheme                 = appSettings.themeMode
    // forceOpenKeyboard can only turn the keyboard on. With it false, the stored setting decides.
    val openOnStart                 = forceOpenKeyboard || appSettings.openKeyboardOnStart
    val scientificOnStart           = appSettings.scientificOnStart

    CalculatorTheme(themeMode = initialTheme) {
        val navController = rememberNavController()
        val calcVm        = hiltViewModel<CalculatorViewModel>()
        val currVm        = hiltViewModel<CurrencyViewModel>()

        // Current route needed for TopAppBar
        val backStackEntry by navController.currentBackStackEntryAsState()
        // Null until the nav graph has a destination. In that case showBack is false and the
        // default title is used.
        val currentRoute = backStackEntry?.destination?.route

        // ── Snack-bar for currency refresh ────────────────────────────────────────────────────
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()

        // Today's UTC midnight expressed in the local time zone
        val systemZone = ZoneId.systemDefault()
        // Computed once per composition and kept, so the time never changes while this stays
        // composed. Today's UTC midnight is shifted into the device zone, so the text shows when
        // UTC midnight falls locally. In UTC+2 it reads "02:00", and in UTC−5 it reads "19:00".
        val currentLocalTime: String = remember {
            LocalDate.now(ZoneOffset.UTC)
                .atTime(LocalTime.MIDNIGHT)
                .atZone(ZoneOffset.UTC)
                .withZoneSameInstant(systemZone)
                .toLocalTime()
                .format(DateTimeFormatter.ofPattern("HH:mm"))
        }
        // Resolved here rather than inside onRefreshClick, because stringResource is composable
        // and cannot run in a click lambda.
        val msgRefresh = stringResource(R.string.Snackbar_CurRefreshData, currentLocalTime)
        val msgDismiss = stringResource(R.string.Snackbar_CurRefreshData_Dismiss)
        val msgNoData = stringResource(R.string.no_exchange_data)
        // ──────────────────────────────────────────────────────────────────────────────────────

        val showBack = (currentRoute?.startsWith("unit/") == true) || currentRoute == "settings"
        // Only "settings" gets its own title, and "unit/..." routes keep the app title.
        val titleText = if (currentRoute == "settings")
            stringResource(R.string.Settings_Title)
        else
            stringResource(R.string.TopAppBar_Title)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    titleText       = titleText,
                    showBack        = showBack,
                    onNavigateBack  = { navController.navigateUp() },
                    onPurgeHistoryClick = calcVm::clearHistory,
                    onRefreshClick  = {
                        val clickTime = System.currentTimeMillis()
                        val refresh = currVm.refreshData()
                        scope.launch {
                            // showSnackbar suspends until the snackbar is dismissed or times out,
                            // so it runs in a launched coroutine, after the refresh has ended.
                            // Only rates fetched since the click count as refreshed.
                            refresh?.join()
                            snackbarHostState.showSnackbar(
                                message       = if ((currVm.rates?.timestamp ?: 0L) >= clickTime) msgRefresh else msgNoData,
                                actionLabel   = msgDismiss
                            )
                        }
                    },
                    onSettingsClick = {
                        navController.navigate("settings")
                    }
                )
            },
            bottomBar = { BottomNavBar(navController) },
            snackbarHost = {
                SnackbarHost(snackbarHostState) { data ->
                    Snackbar(snackbarData = data)
                }
            },
            containerColor = MaterialTheme.colorScheme.background
        ) { inner ->
            Box(
                modifier = Modifier
                    .padding(inner)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Gets the same calcVm and currVm the top bar actions use, so clearing history and
                // refreshing act on the shown screens.
                NavGraph(
                    navController   = navController,
                    calcVm          = calcVm,
                    currVm          = currVm,
                    snackbarHost    = snackbarHostState,
                    scope           = scope,
                    openOnStart     = openOnStart,
                    scientificOnStart = scientificOnStart,
                    startRoute = startRoute
                )
            }
        }
    }
    // Reached only after the themed content has been composed.
    return true
}
