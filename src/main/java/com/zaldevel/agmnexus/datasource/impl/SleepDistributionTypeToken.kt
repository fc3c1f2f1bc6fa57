package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.bean.SleepBean
import d1.a_2

/**
 * The concrete MutableList<SleepBean.SleepDistributionData> argument stays in the superclass
 * signature despite erasure.
 */
class SleepDistributionTypeToken : a_2<MutableList<SleepBean.SleepDistributionData>>()
