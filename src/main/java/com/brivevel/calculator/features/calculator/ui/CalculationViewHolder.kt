/*
 * Keeps the two TextViews the adapter builds, so binding sets their text without looking views up.
 */
package com.brivevel.calculator.features.calculator.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CalculationViewHolder(
    view: View,
    val inputView: TextView,
    val resultView: TextView
) : RecyclerView.ViewHolder(view)
