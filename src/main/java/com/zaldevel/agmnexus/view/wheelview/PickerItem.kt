package com.zaldevel.agmnexus.view.wheelview

/** An entry of a wheel: the wheel shows provideText(); other entries show toString(). */
interface PickerItem {
    fun provideText(): String
}
