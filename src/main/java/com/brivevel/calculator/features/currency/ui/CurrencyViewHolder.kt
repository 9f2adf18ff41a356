/*
 * A plain holder: the adapter reaches the row's child views through itemView.
 */
package com.brivevel.calculator.features.currency.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class CurrencyViewHolder(view: View) : RecyclerView.ViewHolder(view)
