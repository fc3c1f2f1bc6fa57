/*
 * Keeps the full MutableList<ProductListResponse.Data> type for Gson despite erasure.
 */
package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.agmnexus.net.https.response.ProductListResponse
import com.google.gson.reflect.TypeToken

class ProductListTypeToken : TypeToken<MutableList<ProductListResponse.Data>>()
