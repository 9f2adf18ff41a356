/*
 * Fetches currency names and exchange rates over HTTP and caches the raw JSON text in Room, so the
 * text is parsed on each read. getCurrencyList and getRates follow one pattern. They serve a
 * cached row from the current UTC day. Otherwise they fetch, keep the fetched text only if it
 * parses, store it, and fall back to the old row when fetching or parsing fails. The prefs calls
 * go straight to their DAO.
 */
package com.brivevel.calculator.data.repository

import android.content.Context
import com.brivevel.calculator.R
import com.brivevel.calculator.data.local.dao.CurrencyListDao
import com.brivevel.calculator.data.local.dao.CurrencyPrefsDao
import com.brivevel.calculator.data.local.dao.CurrencyRateDao
import com.brivevel.calculator.data.local.entity.CurrencyListEntity
import com.brivevel.calculator.data.local.entity.CurrencyPrefsEntity
import com.brivevel.calculator.data.local.entity.CurrencyRateEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Rates of one base currency: rates[code] is the amount of code that one unit of base buys.
 * timestamp is when they were fetched.
 */
data class CurrencyRates(val base: String, val rates: Map<String, BigDecimal>, val timestamp: Long)

/**
 * Currency list and rates from the rates server named by R.string.rates_base_url, cached as the
 * server's JSON text. The cache is served while it is from the current UTC day (the server's rates
 * change at UTC midnight) and whenever the server can't be reached.
 */
@Singleton
class CurrencyRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val rateDao: CurrencyRateDao,
    private val listDao: CurrencyListDao,
    private val prefsDao: CurrencyPrefsDao
) {
    /**
     * Read once at construction; fetch appends a relative path to it, so the resource is expected
     * to end where a path can follow.
     */
    private val baseUrl = context.getString(R.string.rates_base_url)

    /**
     * Code to name of every currency; empty when there is neither a server nor a cache.
     */
    suspend fun getCurrencyList(forceRefresh: Boolean = false): Map<String, String> {
        val cached = listDao.get()
        // forceRefresh skips only the age check; if the fetch then fails, the old cached row is
        // still used.
        val entity = if (cached != null && !forceRefresh && isCurrent(cached.timestamp)) {
            cached
        } else {
            // Trace: a null body (unreachable or non-200) falls to cached. A body that does not
            // parse is dropped by takeIf and never stored, and also falls to cached. Only
            // parseable text is upserted, stamped with the current time.
            fetch("currencies")
                ?.let { CurrencyListEntity(json = it, timestamp = System.currentTimeMillis()) }
                ?.takeIf { parseList(it) != null }
                ?.also { listDao.upsert(it) }
                ?: cached
        }
        // Parses the chosen row again for the result; with no row at all, or a cached row that
        // does not parse, the caller gets an empty map.
        return entity?.let { parseList(it) } ?: emptyMap()
    }

    /**
     * Rates for base; null when there is neither a server nor a cache for it.
     */
    suspend fun getRates(base: String, forceRefresh: Boolean = false): CurrencyRates? {
        val cached = rateDao.get(base)
        // A current cached row returns without any network access.
        if (cached != null && !forceRefresh && isCurrent(cached.timestamp)) return parseRates(cached)
        // For base "EUR" the request goes to baseUrl + "rates/EUR"; the cache row is keyed by the
        // same base.
        val fetched = fetch("rates/$base")
            ?.let { CurrencyRateEntity(base, it, System.currentTimeMillis()) }
            ?.takeIf { parseRates(it) != null }
            ?.also { rateDao.upsert(it) }
        // Prefers the fresh row and falls back to the old one; null only when neither exists or
        // parses.
        return (fetched ?: cached)?.let { parseRates(it) }
    }

    suspend fun loadPrefs(): CurrencyPrefsEntity? = prefsDao.get()

    suspend fun savePrefs(prefs: CurrencyPrefsEntity) = prefsDao.upsert(prefs)

    /**
     * The body of a successful GET of path, or null when the server can't be reached or fails.
     */
    private suspend fun fetch(path: String): String? = withContext(Dispatchers.IO) {
        try {
            // Both timeouts are TIMEOUT_MS, applied to the connect and to each read separately.
            // Timeouts and unreachable hosts raise IOException, which the catch below turns into
            // null.
            val connection = URI(baseUrl + path).toURL().openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                // Reading responseCode sends the request, and it may itself throw IOException. Any
                // status other than 200 yields null, whatever the body.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } else {
                    null
                }
            } finally {
                // Runs on both success and failure, so the connection is released before the body
                // is returned.
                connection.disconnect()
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun parseList(entity: CurrencyListEntity): Map<String, String>? = try {
        val json = JSONObject(entity.json)
        // Expects a flat object of code to name: {"ABC":"Name"} gives mapOf("ABC" to "Name"). Any
        // JSONException makes the whole list null rather than partial.
        json.keys().asSequence().associateWith { json.getString(it) }
    } catch (e: JSONException) {
        null
    }

    private fun parseRates(entity: CurrencyRateEntity): CurrencyRates? = try {
        // Expects an object whose "rates" member maps codes to numbers. Each value passes through
        // its string form into BigDecimal, so "1.0845" stays exactly 1.0845; one malformed entry
        // makes the whole result null.
        val rates = JSONObject(entity.json).getJSONObject("rates")
        CurrencyRates(
            entity.base,
            rates.keys().asSequence().associateWith { BigDecimal(rates.getString(it)) },
            entity.timestamp
        )
    } catch (e: JSONException) {
        null
    } catch (e: NumberFormatException) {
        null
    }

    /**
     * True when timestamp is at or after the last UTC midnight (epoch days are whole UTC days).
     */
    private fun isCurrent(timestamp: Long): Boolean {
        val now = System.currentTimeMillis()
        // floorMod(now, DAY_MS) is the time elapsed since the last UTC midnight. At now =
        // 129,600,000 that is 43,200,000, so midnight is 86,400,000: a timestamp of 86,399,999 is
        // stale and 86,400,000 is current. floorMod also stays non-negative for a negative now.
        return timestamp >= now - Math.floorMod(now, DAY_MS)
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 milliseconds, one UTC day.
         */
        const val DAY_MS = 86_400_000L
        private const val TIMEOUT_MS = 5000
    }
}
