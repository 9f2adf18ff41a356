/*
 * Holds one history row's time and line text views so RecyclerView can reuse them.
 */
package com.brivevel.calculator.features.unit.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class UnitHistoryViewHolder(
    view: View,
    val timeTv: TextView,
    val lineTv: TextView
) : RecyclerView.ViewHolder(view)
