package com.brivevel.calculator.features.unit.ui

import androidx.compose.runtime.Composable

/**
 * The copy icon of the value rows, kept in ComposableSingletonsUnitConverterScreen.
 */
@Composable
fun CopyIcon() = ComposableSingletonsUnitConverterScreen.copyIcon()
