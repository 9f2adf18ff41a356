/*
 * Lists the unit categories in the order of UnitConverterConstants.units keys. Each key gets a
 * localized name and an icon looked up in categoryLabels. A tap on a row passes the key, which
 * also serves as the route, to the caller.
 */
package com.brivevel.calculator.features.unit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Architecture
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Compress
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.LocalDrink
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Power
import androidx.compose.material.icons.filled.Scale
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.SquareFoot
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivevel.calculator.R

/** Name and icon of each key of UnitConverterConstants.units. */
private val categoryLabels = mapOf(
    "Length" to (R.string.UnitConvCat_Length to Icons.Filled.Straighten),
    "Weight" to (R.string.UnitConvCat_Weight to Icons.Filled.Scale),
    "Volume" to (R.string.UnitConvCat_Volume to Icons.Filled.LocalDrink),
    "Area" to (R.string.UnitConvCat_Area to Icons.Filled.SquareFoot),
    "Temperature" to (R.string.UnitConvCat_Temperature to Icons.Filled.Thermostat),
    "Time" to (R.string.UnitConvCat_Time to Icons.Filled.Schedule),
    "Speed" to (R.string.UnitConvCat_Speed to Icons.Filled.Speed),
    "Energy" to (R.string.UnitConvCat_Energy to Icons.Filled.Bolt),
    "Power" to (R.string.UnitConvCat_Power to Icons.Filled.Power),
    "Pressure" to (R.string.UnitConvCat_Pressure to Icons.Filled.Compress),
    "Frequency" to (R.string.UnitConvCat_Frequency to Icons.Filled.GraphicEq),
    "Data" to (R.string.UnitConvCat_Data to Icons.Filled.Storage),
    "FuelEconomy" to (R.string.UnitConvCat_FuelEconomy to Icons.Filled.LocalGasStation),
    "PlaneAngle" to (R.string.UnitConvCat_PlaneAngle to Icons.Filled.Architecture),
    "Amount" to (R.string.UnitConvCat_Amount to Icons.Filled.Science)
)

/**
 * Units tab: one row per category; a tap hands the category's route (its key) to onCategoryClick.
 */
@Composable
fun UnitCategoriesScreen(onCategoryClick: (String) -> Unit) {
    // getValue throws NoSuchElementException for a key missing from categoryLabels, so every
    // category added to units also needs an entry there.
    val categories = UnitConverterConstants.units.keys.map { key ->
        val (nameRes, icon) = categoryLabels.getValue(key)
        // The route is the raw key, for example "FuelEconomy", so NavGraph builds
        // "unit/FuelEconomy" from it. The display name is only for the label.
        UnitCategory(route = key, displayName = stringResource(nameRes), icon = icon)
    }
    // The list scrolls, so all fifteen categories stay reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Every row is clickable across its whole width, and the padding comes after clickable, so
        // the padded area also reacts to taps.
        categories.forEach { category ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onCategoryClick(category.route) }
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the text beside it already names the
                // category.
                Icon(
                    imageVector = category.icon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(Modifier.width(16.dp))
                Text(text = category.displayName, style = MaterialTheme.typography.titleMedium)
            }
            // A divider follows every row, including the last one.
            HorizontalDivider()
        }
    }
}
