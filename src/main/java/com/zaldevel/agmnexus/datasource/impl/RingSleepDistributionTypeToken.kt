package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.bean.RingSleepResultBean
import d1.a_2

/**
 * The concrete List<RingSleepResultBean.SleepDistribution> argument stays in the superclass
 * signature despite erasure.
 */
class RingSleepDistributionTypeToken : a_2<List<RingSleepResultBean.SleepDistribution>>()
