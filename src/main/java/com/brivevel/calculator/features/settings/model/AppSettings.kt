/*
 * Stores three user settings as key-value entries in a private SharedPreferences file. load builds
 * an AppSettings and uses the defaults for any missing key. save writes all three keys in one
 * edit.
 */
package com.brivevel.calculator.features.settings.model

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The constants are stored by name, and load maps a name back with valueOf, which throws for a
 * name that is not one of these.
 */
enum class ThemeMode { SYSTEM, LIGHT, DARK }

/**
 * The user's settings, read once at start by appContent.
 */
data class AppSettings(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val openKeyboardOnStart: Boolean = false,
    val scientificOnStart: Boolean = false
)

/**
 * Keeps [AppSettings] in SharedPreferences.
 */
@Singleton
class SettingsStorage @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * The non-null assertion holds because getString returns the given default, SYSTEM's name,
     * when the key is absent.
     */
    fun load(): AppSettings = AppSettings(
        themeMode = ThemeMode.valueOf(prefs.getString(KEY_THEME, ThemeMode.SYSTEM.name)!!),
        openKeyboardOnStart = prefs.getBoolean(KEY_OPEN_KEYBOARD, false),
        scientificOnStart = prefs.getBoolean(KEY_SCIENTIFIC, false)
    )

    fun save(settings: AppSettings) {
        // apply updates the in-memory prefs at once and writes them to disk in the background
        // without reporting failure.
        prefs.edit()
            .putString(KEY_THEME, settings.themeMode.name)
            .putBoolean(KEY_OPEN_KEYBOARD, settings.openKeyboardOnStart)
            .putBoolean(KEY_SCIENTIFIC, settings.scientificOnStart)
            .apply()
    }

    private companion object {
        const val KEY_THEME = "theme_mode"
        const val KEY_OPEN_KEYBOARD = "open_keyboard_on_start"
        const val KEY_SCIENTIFIC = "scientific_on_start"
    }
}
