/*
 * Draws the settings from SettingsViewModel's flow: one radio row per theme mode and two switch
 * rows. Nothing is shown until the stored settings are loaded. Each tap calls a view model setter,
 * which publishes the new AppSettings, and the recomposition marks the new choice.
 */
package com.brivevel.calculator.features.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.brivevel.calculator.R
import com.brivevel.calculator.features.settings.model.ThemeMode
import com.brivevel.calculator.features.settings.viewmodel.SettingsViewModel

/**
 * Theme choice and the two start options. Changes are stored at once and take effect at the next start.
 */
@Composable
fun SettingsScreen(viewModel: SettingsViewModel = hiltViewModel()) {
    val settings by viewModel.appSettings.collectAsState()
    // While the flow still holds null, the screen draws nothing and returns. It recomposes once
    // the load emits.
    val current = settings ?: return

    // The padding comes after verticalScroll, so it lies inside the scrolled content and scrolls
    // with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(stringResource(R.string.Settings_ThemeTitle), style = MaterialTheme.typography.titleMedium)
        // The order of this list is the order of the radio rows.
        listOf(
            ThemeMode.SYSTEM to R.string.Settings_ThemeSystem,
            ThemeMode.LIGHT to R.string.Settings_ThemeLight,
            ThemeMode.DARK to R.string.Settings_ThemeDark
        ).forEach { (mode, label) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = current.themeMode == mode,
                        role = Role.RadioButton,
                        onClick = { viewModel.setThemeMode(mode) }
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row is the only click target, through selectable with the radio role. A null
                // onClick leaves the button as a display only, so a tap is not handled twice.
                RadioButton(selected = current.themeMode == mode, onClick = null)
                Text(stringResource(label), modifier = Modifier.padding(start = 16.dp))
            }
        }

        Text(
            stringResource(R.string.Settings_BehaviorOptions),
            modifier = Modifier.padding(top = 24.dp),
            style = MaterialTheme.typography.titleMedium
        )
        // Each method reference receives the toggled Boolean from the row and stores it.
        SettingSwitch(R.string.Settings_OpenKeyboard, current.openKeyboardOnStart, viewModel::setOpenKeyboardOnStart)
        SettingSwitch(R.string.Settings_ScientificDefault, current.scientificOnStart, viewModel::setScientificOnStart)
    }
}

/**
 * Applies the same pattern as the theme rows: the whole row is toggleable with the switch role.
 */
@Composable
private fun SettingSwitch(label: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the label take the free width, which pushes the Switch to the end of the
        // row.
        Text(stringResource(label), modifier = Modifier.weight(1f))
        // The Switch only shows the state, since the row's toggleable handles the tap.
        Switch(checked = checked, onCheckedChange = null)
    }
}
