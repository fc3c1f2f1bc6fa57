/*
 * Gives Gson the full List<RingSleepResultBean.SleepMovementsData> type for parsing.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.bean.RingSleepResultBean
import com.google.gson.reflect.TypeToken

class RingSleepMovementsTypeToken : TypeToken<List<RingSleepResultBean.SleepMovementsData>>()
