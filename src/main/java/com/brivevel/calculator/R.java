package com.brivevel.calculator;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_logo_background_end = 2130968580;
        public static int ic_logo_background_start = 2130968581;
        public static int ic_logo_foreground_primary = 2130968582;
        public static int ic_logo_foreground_secondary = 2130968583;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_logo_background = 2131099657;
        public static int ic_logo_foreground = 2131099658;
        public static int ic_logo_foreground_monochrome = 2131099659;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_logo = 2131361792;
    }

    public static final class string {
        private string() {}

        public static int Back = 2131427328;
        public static int Calculator_Error = 2131427329;
        public static int NavItem_Calculator = 2131427330;
        public static int NavItem_Currency = 2131427331;
        public static int NavItem_Units = 2131427332;
        public static int Settings_BehaviorOptions = 2131427333;
        public static int Settings_OpenKeyboard = 2131427334;
        public static int Settings_ScientificDefault = 2131427335;
        public static int Settings_ThemeDark = 2131427336;
        public static int Settings_ThemeLight = 2131427337;
        public static int Settings_ThemeSystem = 2131427338;
        public static int Settings_ThemeTitle = 2131427339;
        public static int Settings_Title = 2131427340;
        public static int Snackbar_CurRefreshData = 2131427341;
        public static int Snackbar_CurRefreshData_Dismiss = 2131427342;
        public static int TopAppBar_Menu = 2131427343;
        public static int TopAppBar_PurgeHistory = 2131427344;
        public static int TopAppBar_RefreshRates = 2131427345;
        public static int TopAppBar_Settings = 2131427346;
        public static int TopAppBar_Title = 2131427347;
        public static int UnitConvCatAmount_Kilomole = 2131427348;
        public static int UnitConvCatAmount_Micromole = 2131427349;
        public static int UnitConvCatAmount_Millimole = 2131427350;
        public static int UnitConvCatAmount_Mole = 2131427351;
        public static int UnitConvCatAmount_Nanomole = 2131427352;
        public static int UnitConvCatAmount_Picomole = 2131427353;
        public static int UnitConvCatArea_Acre = 2131427354;
        public static int UnitConvCatArea_Hectare = 2131427355;
        public static int UnitConvCatArea_SquareCentimeter = 2131427356;
        public static int UnitConvCatArea_SquareFoot = 2131427357;
        public static int UnitConvCatArea_SquareInch = 2131427358;
        public static int UnitConvCatArea_SquareKilometer = 2131427359;
        public static int UnitConvCatArea_SquareMeter = 2131427360;
        public static int UnitConvCatArea_SquareMile = 2131427361;
        public static int UnitConvCatArea_SquareMillimeter = 2131427362;
        public static int UnitConvCatArea_SquareYard = 2131427363;
        public static int UnitConvCatData_Bit = 2131427364;
        public static int UnitConvCatData_Byte = 2131427365;
        public static int UnitConvCatData_Exabit = 2131427366;
        public static int UnitConvCatData_Exabyte = 2131427367;
        public static int UnitConvCatData_Exbibyte = 2131427368;
        public static int UnitConvCatData_Gibibyte = 2131427369;
        public static int UnitConvCatData_Gigabit = 2131427370;
        public static int UnitConvCatData_Gigabyte = 2131427371;
        public static int UnitConvCatData_Kibibyte = 2131427372;
        public static int UnitConvCatData_Kilobit = 2131427373;
        public static int UnitConvCatData_Kilobyte = 2131427374;
        public static int UnitConvCatData_Mebibyte = 2131427375;
        public static int UnitConvCatData_Megabit = 2131427376;
        public static int UnitConvCatData_Megabyte = 2131427377;
        public static int UnitConvCatData_Pebibyte = 2131427378;
        public static int UnitConvCatData_Petabit = 2131427379;
        public static int UnitConvCatData_Petabyte = 2131427380;
        public static int UnitConvCatData_Tebibyte = 2131427381;
        public static int UnitConvCatData_Terabit = 2131427382;
        public static int UnitConvCatData_Terabyte = 2131427383;
        public static int UnitConvCatEnergy_BTU = 2131427384;
        public static int UnitConvCatEnergy_Calorie = 2131427385;
        public static int UnitConvCatEnergy_Electronvolt = 2131427386;
        public static int UnitConvCatEnergy_Erg = 2131427387;
        public static int UnitConvCatEnergy_FootPound = 2131427388;
        public static int UnitConvCatEnergy_Joule = 2131427389;
        public static int UnitConvCatEnergy_Kilocalorie = 2131427390;
        public static int UnitConvCatEnergy_Kilojoule = 2131427391;
        public static int UnitConvCatEnergy_KilowattHour = 2131427392;
        public static int UnitConvCatEnergy_WattHour = 2131427393;
        public static int UnitConvCatFrequency_Gigahertz = 2131427394;
        public static int UnitConvCatFrequency_Hertz = 2131427395;
        public static int UnitConvCatFrequency_Kilohertz = 2131427396;
        public static int UnitConvCatFrequency_Megahertz = 2131427397;
        public static int UnitConvCatFuelEconomy_LitersPer100km = 2131427398;
        public static int UnitConvCatFuelEconomy_MPG_UK = 2131427399;
        public static int UnitConvCatFuelEconomy_MPG_US = 2131427400;
        public static int UnitConvCatLength_Angstrom = 2131427401;
        public static int UnitConvCatLength_AstronomicalUnit = 2131427402;
        public static int UnitConvCatLength_Centimeter = 2131427403;
        public static int UnitConvCatLength_Foot = 2131427404;
        public static int UnitConvCatLength_Inch = 2131427405;
        public static int UnitConvCatLength_Kilometer = 2131427406;
        public static int UnitConvCatLength_LightYear = 2131427407;
        public static int UnitConvCatLength_Meter = 2131427408;
        public static int UnitConvCatLength_Micrometer = 2131427409;
        public static int UnitConvCatLength_Mile = 2131427410;
        public static int UnitConvCatLength_Millimeter = 2131427411;
        public static int UnitConvCatLength_Nanometer = 2131427412;
        public static int UnitConvCatLength_NauticalMile = 2131427413;
        public static int UnitConvCatLength_Parsec = 2131427414;
        public static int UnitConvCatLength_Yard = 2131427415;
        public static int UnitConvCatPlaneAngle_Arcminute = 2131427416;
        public static int UnitConvCatPlaneAngle_Arcsecond = 2131427417;
        public static int UnitConvCatPlaneAngle_Degree = 2131427418;
        public static int UnitConvCatPlaneAngle_Grad = 2131427419;
        public static int UnitConvCatPlaneAngle_Radian = 2131427420;
        public static int UnitConvCatPower_Horsepower = 2131427421;
        public static int UnitConvCatPower_Kilowatt = 2131427422;
        public static int UnitConvCatPower_Megawatt = 2131427423;
        public static int UnitConvCatPower_MetricHorsepower = 2131427424;
        public static int UnitConvCatPower_Watt = 2131427425;
        public static int UnitConvCatPressure_Atmosphere = 2131427426;
        public static int UnitConvCatPressure_Bar = 2131427427;
        public static int UnitConvCatPressure_KgfPerCm2 = 2131427428;
        public static int UnitConvCatPressure_Kilopascal = 2131427429;
        public static int UnitConvCatPressure_Millibar = 2131427430;
        public static int UnitConvCatPressure_MmHg = 2131427431;
        public static int UnitConvCatPressure_PSI = 2131427432;
        public static int UnitConvCatPressure_Pascal = 2131427433;
        public static int UnitConvCatPressure_Torr = 2131427434;
        public static int UnitConvCatSpeed_FootPerSecond = 2131427435;
        public static int UnitConvCatSpeed_KilometerPerHour = 2131427436;
        public static int UnitConvCatSpeed_KilometerPerSecond = 2131427437;
        public static int UnitConvCatSpeed_Knot = 2131427438;
        public static int UnitConvCatSpeed_Mach = 2131427439;
        public static int UnitConvCatSpeed_MeterPerSecond = 2131427440;
        public static int UnitConvCatSpeed_MilePerHour = 2131427441;
        public static int UnitConvCatSpeed_MinutePerKilometer = 2131427442;
        public static int UnitConvCatTemperature_Celsius = 2131427443;
        public static int UnitConvCatTemperature_Fahrenheit = 2131427444;
        public static int UnitConvCatTemperature_Kelvin = 2131427445;
        public static int UnitConvCatTemperature_Rankine = 2131427446;
        public static int UnitConvCatTime_Day = 2131427447;
        public static int UnitConvCatTime_Hour = 2131427448;
        public static int UnitConvCatTime_Microsecond = 2131427449;
        public static int UnitConvCatTime_Millisecond = 2131427450;
        public static int UnitConvCatTime_Minute = 2131427451;
        public static int UnitConvCatTime_Month = 2131427452;
        public static int UnitConvCatTime_Nanosecond = 2131427453;
        public static int UnitConvCatTime_Second = 2131427454;
        public static int UnitConvCatTime_Week = 2131427455;
        public static int UnitConvCatTime_Year = 2131427456;
        public static int UnitConvCatVolume_CubicMeter = 2131427457;
        public static int UnitConvCatVolume_CupUS = 2131427458;
        public static int UnitConvCatVolume_FluidOunceUK = 2131427459;
        public static int UnitConvCatVolume_FluidOunceUS = 2131427460;
        public static int UnitConvCatVolume_GallonUK = 2131427461;
        public static int UnitConvCatVolume_GallonUS = 2131427462;
        public static int UnitConvCatVolume_Liter = 2131427463;
        public static int UnitConvCatVolume_Milliliter = 2131427464;
        public static int UnitConvCatVolume_PintUK = 2131427465;
        public static int UnitConvCatVolume_PintUS = 2131427466;
        public static int UnitConvCatVolume_QuartUK = 2131427467;
        public static int UnitConvCatVolume_QuartUS = 2131427468;
        public static int UnitConvCatVolume_TablespoonUK = 2131427469;
        public static int UnitConvCatVolume_TablespoonUS = 2131427470;
        public static int UnitConvCatVolume_TeaspoonUK = 2131427471;
        public static int UnitConvCatVolume_TeaspoonUS = 2131427472;
        public static int UnitConvCatWeight_Carat = 2131427473;
        public static int UnitConvCatWeight_Gram = 2131427474;
        public static int UnitConvCatWeight_Kilogram = 2131427475;
        public static int UnitConvCatWeight_LongHundredweight = 2131427476;
        public static int UnitConvCatWeight_LongTon = 2131427477;
        public static int UnitConvCatWeight_Milligram = 2131427478;
        public static int UnitConvCatWeight_Ounce = 2131427479;
        public static int UnitConvCatWeight_Pound = 2131427480;
        public static int UnitConvCatWeight_ShortHundredweight = 2131427481;
        public static int UnitConvCatWeight_Stone = 2131427482;
        public static int UnitConvCatWeight_Tonne = 2131427483;
        public static int UnitConvCatWeight_US_Ton = 2131427484;
        public static int UnitConvCat_Amount = 2131427485;
        public static int UnitConvCat_Area = 2131427486;
        public static int UnitConvCat_Data = 2131427487;
        public static int UnitConvCat_Energy = 2131427488;
        public static int UnitConvCat_Frequency = 2131427489;
        public static int UnitConvCat_FuelEconomy = 2131427490;
        public static int UnitConvCat_Length = 2131427491;
        public static int UnitConvCat_PlaneAngle = 2131427492;
        public static int UnitConvCat_Power = 2131427493;
        public static int UnitConvCat_Pressure = 2131427494;
        public static int UnitConvCat_Speed = 2131427495;
        public static int UnitConvCat_Temperature = 2131427496;
        public static int UnitConvCat_Time = 2131427497;
        public static int UnitConvCat_Volume = 2131427498;
        public static int UnitConvCat_Weight = 2131427499;
        public static int app_name = 2131427503;
        public static int change_currency_content_description = 2131427511;
        public static int change_unit_content_description = 2131427512;
        public static int copy_result = 2131427515;
        public static int copy_value = 2131427516;
        public static int exchange_rates_as_of = 2131427520;
        public static int hide_keyboard = 2131427521;
        public static int key_backspace = 2131427524;
        public static int key_clear = 2131427525;
        public static int key_cos = 2131427526;
        public static int key_cos_inverse = 2131427527;
        public static int key_decimal_point = 2131427528;
        public static int key_degree = 2131427529;
        public static int key_divide = 2131427530;
        public static int key_equals = 2131427531;
        public static int key_eulers_number = 2131427532;
        public static int key_exp = 2131427533;
        public static int key_exp10 = 2131427534;
        public static int key_factorial = 2131427535;
        public static int key_inverse = 2131427536;
        public static int key_left_paren = 2131427537;
        public static int key_ln = 2131427538;
        public static int key_log10 = 2131427539;
        public static int key_minus = 2131427540;
        public static int key_multiply = 2131427541;
        public static int key_percent = 2131427542;
        public static int key_pi = 2131427543;
        public static int key_plus = 2131427544;
        public static int key_power = 2131427545;
        public static int key_radian = 2131427546;
        public static int key_reciprocal = 2131427547;
        public static int key_right_paren = 2131427548;
        public static int key_sin = 2131427549;
        public static int key_sin_inverse = 2131427550;
        public static int key_sqrt = 2131427551;
        public static int key_square = 2131427552;
        public static int key_switch_mode = 2131427553;
        public static int key_tan = 2131427554;
        public static int key_tan_inverse = 2131427555;
        public static int rates_base_url = 2131427500;
        public static int next_rates_update = 2131427623;
        public static int no_data_available = 2131427624;
        public static int no_exchange_data = 2131427625;
        public static int result_copied = 2131427629;
        public static int select_currency_content_description = 2131427630;
        public static int select_unit_content_description = 2131427631;
        public static int shortcut_currency = 2131427633;
        public static int shortcut_currency_long = 2131427634;
        public static int shortcut_scientific = 2131427635;
        public static int shortcut_scientific_long = 2131427636;
        public static int shortcut_standard = 2131427637;
        public static int shortcut_standard_long = 2131427638;
        public static int shortcut_units = 2131427639;
        public static int shortcut_units_long = 2131427640;
        public static int show_keyboard = 2131427641;
        public static int update_due = 2131427652;
        public static int value_copied = 2131427653;
    }

    public static final class style {
        private style() {}

        public static int Theme_Calculator = 2131492880;
        public static int Theme_Calculator_Splash = 2131492881;
    }

    public static final class xml {
        private xml() {}

        public static int shortcuts = 2131623936;
    }
}
