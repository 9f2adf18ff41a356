/*
 * Checks the converter's non-linear units directly on UnitConverterViewModel, with no activity.
 * Each call builds a fresh view model over an in-memory Room database, picks units by their name
 * resource from availableUnits, types a value and reads the other field from uiState.
 */
package com.brivevel.calculator.features.unit

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.brivevel.calculator.R
import com.brivevel.calculator.data.local.database.CalculatorDatabase
import com.brivevel.calculator.data.repository.UnitHistoryRepository
import com.brivevel.calculator.features.unit.viewmodel.UnitConverterViewModel
import com.brivevel.calculator.util.format.NumberFormatService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The units that are not plain multiples of their base, both ways round. */
@RunWith(RobolectricTestRunner::class)
class UnitConversionRulesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The in-memory database lasts only as long as this test instance.
     */
    private val repo = UnitHistoryRepository(
        Room.inMemoryDatabaseBuilder(app, CalculatorDatabase::class.java).build().unitHistoryDao()
    )

    /**
     * first throws if the category has no unit with that name resource.
     */
    private fun vm(category: String, from: Int, to: Int) =
        UnitConverterViewModel(NumberFormatService(), repo, app, SavedStateHandle(mapOf("category" to category))).apply {
            onFromUnitSelected(availableUnits.first { it.nameRes == from })
            onToUnitSelected(availableUnits.first { it.nameRes == to })
        }

    private fun convert(category: String, from: Int, to: Int, input: String) =
        vm(category, from, to).apply { onValueChange(input) }.uiState.toValue

    @Test
    fun temperatureScalesAreShiftedAndScaled() {
        // 32 °F is 273.15 K; kelvins times 1.8 give 491.67 °R; and 491.67 °R minus 459.67 is 32 °F
        // again.
        assertEquals("273.15", convert("Temperature", R.string.UnitConvCatTemperature_Fahrenheit, R.string.UnitConvCatTemperature_Kelvin, "32"))
        assertEquals("491.67", convert("Temperature", R.string.UnitConvCatTemperature_Kelvin, R.string.UnitConvCatTemperature_Rankine, "273.15"))
        assertEquals("32", convert("Temperature", R.string.UnitConvCatTemperature_Rankine, R.string.UnitConvCatTemperature_Fahrenheit, "491.67"))
        // Typing into the to row converts back into the from row.
        val vm = vm("Temperature", R.string.UnitConvCatTemperature_Celsius, R.string.UnitConvCatTemperature_Fahrenheit)
        // With field 2 selected, typed text goes to toValue and fromValue is worked out from it:
        // 212 °F gives 100 °C.
        vm.onSelectField(2)
        vm.onValueChange("212")
        assertEquals("100", vm.uiState.fromValue)
        // A second '.' is not taken, so the conversion stays.
        vm.onValueChange("212.")
        vm.onValueChange("212..")
        assertEquals("212.", vm.uiState.toValue)
        assertEquals("100", vm.uiState.fromValue)
    }

    @Test
    fun paceAndMpgAreInverse() {
        // 12 km/h means 60 / 12 = 5 minutes per kilometre, and 5 min/km turns back into 12 km/h.
        // The fuel rows follow the same inverse with a scale factor.
        assertEquals("5", convert("Speed", R.string.UnitConvCatSpeed_KilometerPerHour, R.string.UnitConvCatSpeed_MinutePerKilometer, "12"))
        assertEquals("12", convert("Speed", R.string.UnitConvCatSpeed_MinutePerKilometer, R.string.UnitConvCatSpeed_KilometerPerHour, "5"))
        assertEquals("10", convert("FuelEconomy", R.string.UnitConvCatFuelEconomy_MPG_US, R.string.UnitConvCatFuelEconomy_LitersPer100km, "23.5214583"))
        assertEquals("28.2480936", convert("FuelEconomy", R.string.UnitConvCatFuelEconomy_LitersPer100km, R.string.UnitConvCatFuelEconomy_MPG_UK, "10"))
        // A pace or consumption of 0 has no finite counterpart: the result stays empty.
        assertEquals("", convert("FuelEconomy", R.string.UnitConvCatFuelEconomy_MPG_US, R.string.UnitConvCatFuelEconomy_LitersPer100km, "0"))
    }
}
