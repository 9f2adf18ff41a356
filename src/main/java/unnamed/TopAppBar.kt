/*
 * Draws the app's Material 3 top bar with an optional back arrow and an overflow menu of three
 * actions, keeping the menu's open flag as local state. The aliased import keeps the Material 3
 * bar apart from this function, which has the same name. Each menu item closes the menu before it
 * runs its callback.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.brivevel.calculator.R
import androidx.compose.material3.TopAppBar as Material3TopAppBar

/**
 * The app's top bar: title, a back arrow when [showBack], and the menu with purge history,
 * refresh rates and settings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    titleText: String,
    showBack: Boolean,
    onNavigateBack: () -> Unit,
    onPurgeHistoryClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // remember keeps the flag across recompositions; the menu starts closed and only the overflow
    // button opens it.
    var menuOpen by remember { mutableStateOf(false) }
    Material3TopAppBar(
        title = { Text(titleText) },
        navigationIcon = {
            if (showBack) {
                // Without showBack the navigation slot stays empty.
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.Back))
                }
            }
        },
        actions = {
            IconButton(onClick = { menuOpen = true }) {
                // Tests find this button by its TopAppBar_Menu description, and the arrow above by
                // Back.
                Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.TopAppBar_Menu))
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // Labels and callbacks are paired in one list so the three items share the
                // close-then-act click handler; the list order is the menu order.
                listOf(
                    R.string.TopAppBar_PurgeHistory to onPurgeHistoryClick,
                    R.string.TopAppBar_RefreshRates to onRefreshClick,
                    R.string.TopAppBar_Settings to onSettingsClick
                ).forEach { (label, action) ->
                    DropdownMenuItem(
                        text = { Text(stringResource(label)) },
                        onClick = {
                            menuOpen = false
                            action()
                        }
                    )
                }
            }
        }
    )
}
