/*
 * Row holder whose itemView is the TextView itself.
 */
package com.brivevel.calculator.features.unit.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class UnitViewHolder(
    val textView: TextView
) : RecyclerView.ViewHolder(textView)
