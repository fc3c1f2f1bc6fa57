/*
 * Lets Gson parse JSON into List<RingSleepResultBean.SleepDistribution> with its element type.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.ble.bean.RingSleepResultBean
import com.google.gson.reflect.TypeToken

class RingSleepDistributionTypeToken : TypeToken<List<RingSleepResultBean.SleepDistribution>>()
