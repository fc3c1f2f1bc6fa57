package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.bean.RingSleepResultBean
import d1.a_2

/**
 * The concrete List<RingSleepResultBean.SleepMovementsData> argument stays in the superclass
 * signature despite erasure.
 */
class RingSleepMovementsTypeToken : a_2<List<RingSleepResultBean.SleepMovementsData>>()
