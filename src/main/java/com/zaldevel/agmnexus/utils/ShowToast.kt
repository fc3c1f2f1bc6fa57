package com.zaldevel.agmnexus.utils

/** Shows this text in a short toast. */
fun String.showToast() = ToastHelper.showToast(this)
