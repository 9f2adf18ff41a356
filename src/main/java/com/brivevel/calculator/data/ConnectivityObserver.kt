/*
 * Publishes whether a default network exists as a StateFlow. The value starts from the active
 * network at construction, then a default-network callback registered in init sets it to true on
 * onAvailable and false on onLost. Because the class is a singleton built on the application
 * context, one callback serves every collector.
 */
package com.brivevel.calculator.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device has a default network, kept up to date by a callback that stays registered
 * for the life of the app.
 */
@Singleton
class ConnectivityObserver @Inject constructor(@ApplicationContext context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Seeded from activeNetwork so that collectors get a meaningful value before the callback's
     * first event.
     */
    private val _isOnline = MutableStateFlow(connectivityManager.activeNetwork != null)
    val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _isOnline.value = true
            }

            // Fires when the default network goes away, so the flow goes false until some network
            // becomes the default again.
            override fun onLost(network: Network) {
                _isOnline.value = false
            }
        })
    }
}
