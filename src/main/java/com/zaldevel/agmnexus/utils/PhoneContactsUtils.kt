/*
 * Reads every phone entry in the device's contacts into a list of name and number pairs, using the
 * contacts content provider.
 */
package com.zaldevel.agmnexus.utils

import android.content.Context
import android.provider.ContactsContract
import com.zaldevel.agmnexus.ui.device.bean.PhoneDtoModel

object PhoneContactsUtils {
    /** Every name and number in the phone's contacts, one entry a number. */
    fun getPhoneAllContacts(context: Context): List<PhoneDtoModel> {
        val list = ArrayList<PhoneDtoModel>()
        val phone = ContactsContract.CommonDataKinds.Phone.NUMBER
        val name = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        // A null cursor leaves the list empty, and use closes the cursor even when reading fails.
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(name, phone), null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Index 0 is the name and 1 the number, following the projection order; a null
                // value becomes an empty string.
                list.add(PhoneDtoModel(cursor.getString(0) ?: "", cursor.getString(1) ?: ""))
            }
        }
        return list
    }
}
