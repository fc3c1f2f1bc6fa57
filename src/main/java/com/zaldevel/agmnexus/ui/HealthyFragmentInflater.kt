/*
 * Keeps the inflater for the healthy fragment's layout binding as a function reference.
 */
package com.zaldevel.agmnexus.ui

import android.view.LayoutInflater
import app.ui.binding.FragmentHealthyBinding

private val healthyBindingInflater: (LayoutInflater) -> FragmentHealthyBinding = FragmentHealthyBinding::inflate
