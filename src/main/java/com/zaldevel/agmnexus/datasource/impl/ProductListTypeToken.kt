package com.zaldevel.agmnexus.datasource.impl

import com.zaldevel.agmnexus.net.https.response.ProductListResponse
import d1.a_2

/**
 * Subclassing with a concrete type argument keeps MutableList<ProductListResponse.Data> in the
 * generic superclass signature, which erasure would otherwise drop.
 */
class ProductListTypeToken : a_2<MutableList<ProductListResponse.Data>>()
