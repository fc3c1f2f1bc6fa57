/*
 * Sets a value before any observer exists, then observes forever. The observer must receive only
 * "after" and the posted value. It must not see "before", and must see nothing after it is
 * removed.
 */
package com.zaldevel.agmnexus.base

import android.os.Looper
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The non-sticky rule: an observer sees only values set after it started observing. */
@RunWith(RobolectricTestRunner::class)
class UnFlawedLiveDataTest {
    @Test
    fun lateObserverMissesTheEarlierValueAndGetsTheNextOnes() {
        val data = UnFlawedLiveData<String>()
        data.value = "before"
        val seen = ArrayList<String>()
        val observer = Observer<String> { seen.add(it) }
        data.observeForever(observer)
        data.value = "after"
        // postValue delivers through the main looper, so the looper is idled before the observer
        // is removed. Otherwise "posted" would never be seen.
        data.postValue("posted")
        shadowOf(Looper.getMainLooper()).idle()
        data.removeObserver(observer)
        data.value = "removed"
        assertEquals(listOf("after", "posted"), seen)
    }
}
