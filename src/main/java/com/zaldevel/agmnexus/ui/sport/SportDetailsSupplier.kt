package com.zaldevel.agmnexus.ui.sport

import kotlin.jvm.internal.Ref.LongRef

/**
 * Each invoke calls SportDetailsFragment.loadHeartTimes with the same fragment and the same five
 * LongRef holders.
 */
class SportDetailsSupplier(
    private val fragment: SportDetailsFragment,
    private val refLong0: LongRef,
    private val refLong1: LongRef,
    private val refLong2: LongRef,
    private val refLong3: LongRef,
    private val refLong4: LongRef
) : Function0<Any?> {

    override fun invoke(): Any? {
        return SportDetailsFragment.loadHeartTimes(fragment, refLong0, refLong1, refLong2, refLong3, refLong4)
    }
}
