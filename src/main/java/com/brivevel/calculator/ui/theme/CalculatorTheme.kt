/*
 * Maps the chosen ThemeMode to a dark flag, gives Material 3 the matching default color scheme,
 * and after each composition sets the status bar icons to match that scheme.
 */
package com.brivevel.calculator.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.brivevel.calculator.features.settings.model.ThemeMode

/**
 * Material 3 theme in the light or dark scheme that [themeMode] picks; SYSTEM follows the device.
 */
@Composable
fun CalculatorTheme(
    themeMode: ThemeMode,
    content: @Composable () -> Unit
) {
    // SYSTEM asks the device on each composition, while LIGHT and DARK fix the answer.
    val dark = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    val view = LocalView.current
    // SideEffect runs after every successful composition, so the status bar icons follow each
    // theme switch. Setting isAppearanceLightStatusBars to !dark gives dark icons on the light
    // scheme and light icons on the dark one. If the view's context is not itself an Activity, the
    // bar is left unchanged.
    SideEffect {
        // Status bar icons stay readable on the chosen scheme.
        (view.context as? Activity)?.window?.let { window ->
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !dark
        }
    }
    MaterialTheme(
        colorScheme = if (dark) darkColorScheme() else lightColorScheme(),
        content = content
    )
}
