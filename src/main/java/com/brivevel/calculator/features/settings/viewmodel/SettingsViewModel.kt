/*
 * Holds the app settings as a state flow. They are loaded once from SettingsStorage on the IO
 * dispatcher, and then each setter copies the current value with one field changed, publishes it
 * and saves it.
 */
package com.brivevel.calculator.features.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivevel.calculator.features.settings.model.AppSettings
import com.brivevel.calculator.features.settings.model.SettingsStorage
import com.brivevel.calculator.features.settings.model.ThemeMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val storage: SettingsStorage
) : ViewModel() {

    private val _appSettings = MutableStateFlow<AppSettings?>(null)

    /**
     * Null until the stored settings have been read.
     */
    val appSettings: StateFlow<AppSettings?> = _appSettings.asStateFlow()

    init {
        // The load runs off the main thread because the first SharedPreferences read touches the
        // disk.
        viewModelScope.launch(Dispatchers.IO) {
            _appSettings.value = storage.load()
        }
    }

    fun setThemeMode(mode: ThemeMode) = update { it.copy(themeMode = mode) }

    fun setOpenKeyboardOnStart(enabled: Boolean) = update { it.copy(openKeyboardOnStart = enabled) }

    fun setScientificOnStart(enabled: Boolean) = update { it.copy(scientificOnStart = enabled) }

    private fun update(change: (AppSettings) -> AppSettings) {
        // A change made before the load completes is dropped, since there is no value yet to copy.
        val updated = change(_appSettings.value ?: return)
        _appSettings.value = updated
        // The new value is published before it is stored, so the screen updates even while the
        // write is still pending.
        storage.save(updated)
    }
}
