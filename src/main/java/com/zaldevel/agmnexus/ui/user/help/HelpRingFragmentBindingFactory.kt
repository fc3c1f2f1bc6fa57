/*
 * Provides the fragment base class with a function that inflates SearchListBinding2 from a
 * LayoutInflater.
 */
package com.zaldevel.agmnexus.ui.user.help

import android.view.LayoutInflater
import app.ui.binding.SearchListBinding2

internal object HelpRingFragmentBindingFactory : (LayoutInflater) -> SearchListBinding2 {

    override fun invoke(p1: LayoutInflater) = SearchListBinding2.inflate(p1)
}
