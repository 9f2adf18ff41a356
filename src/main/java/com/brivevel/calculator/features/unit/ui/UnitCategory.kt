package com.brivevel.calculator.features.unit.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Simple container for each unit category.
 * @param route   The navigation route of the category.
 * @param displayName  The title shown to the user.
 * @param icon    The icon of the category.
 */
data class UnitCategory(
    val route: String,
    val displayName: String,
    val icon: ImageVector
)
