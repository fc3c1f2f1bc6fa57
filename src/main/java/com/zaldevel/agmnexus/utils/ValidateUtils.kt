package com.zaldevel.agmnexus.utils

import android.util.Patterns

/** Checks of what the sign-in screens accept as account, password and typed characters. */
object ValidateUtils {
    private val PHONE = Regex("^1\\d{10}$")
    private val PASSWORD = Regex("^[A-Za-z0-9]{6,20}$")
    private val PRINTABLE = Regex("^[\\x21-\\x7E]*$")

    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isPhoneValid(phone: String?): Boolean = phone != null && PHONE.matches(phone)

    @JvmStatic
    fun isEmailValid(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** 6 to 20 letters or digits. */
    @JvmStatic
    fun isPasswordValid(password: String?): Boolean = password != null && PASSWORD.matches(password)

    /** Visible ASCII only: no spaces, no other scripts. */
    @JvmStatic
    fun isInputAllowed(input: String?): Boolean = input == null || PRINTABLE.matches(input)
}
