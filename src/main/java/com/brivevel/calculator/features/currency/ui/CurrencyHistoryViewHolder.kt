package com.brivevel.calculator.features.currency.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Simple ViewHolder that keeps references to two TextViews:
 *   - timeTv: the time of the entry
 *   - lineTv: the rest of the entry
 */
internal class CurrencyHistoryViewHolder(
    view: View,
    val timeTv: TextView,
    val lineTv: TextView
) : RecyclerView.ViewHolder(view)
