package com.brivevel.calculator

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Application class; Hilt generates the app component from it.
 */
@HiltAndroidApp(Application::class)
class CalculatorApp : Hilt_CalculatorApp()
