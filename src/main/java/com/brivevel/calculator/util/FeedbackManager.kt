/*
 * Wraps a View's built-in haptic and sound-effect calls, so each press gets one vibration plus an
 * optional click; it holds no state, so one instance can serve every view.
 */
package com.brivevel.calculator.util

import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Haptic and sound feedback for key presses and taps.
 */
class FeedbackManager {
    /**
     * Vibrates (a long press pattern when [longClick]) and plays the click sound unless [sound] is false.
     */
    fun provideFeedback(view: View, longClick: Boolean = false, sound: Boolean = true) {
        view.performHapticFeedback(
            if (longClick) HapticFeedbackConstants.LONG_PRESS else HapticFeedbackConstants.KEYBOARD_TAP
        )
        if (sound) {
            view.playSoundEffect(SoundEffectConstants.CLICK)
        }
    }

    companion object {
        /**
         * remember keeps one instance per call site across recompositions.
         */
        @Composable
        fun rememberFeedbackManager(): FeedbackManager = remember { FeedbackManager() }
    }
}
