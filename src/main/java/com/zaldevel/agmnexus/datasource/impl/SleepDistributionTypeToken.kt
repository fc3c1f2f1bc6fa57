/*
 * Gives Gson the full MutableList<SleepBean.SleepDistributionData> type for parsing.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.bean.SleepBean
import com.google.gson.reflect.TypeToken

class SleepDistributionTypeToken : TypeToken<MutableList<SleepBean.SleepDistributionData>>()
