/*
 * Handles the product-list reply. For each non-null success it publishes the response code, then
 * replaces Global.productList with the returned entries and saves them as JSON under PRODUCT_LIST.
 * ProductInfoCollector later looks up products in this list.
 */
package com.zaldevel.agmnexus.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.net.https.Response
import com.zaldevel.agmnexus.net.https.response.ProductListResponse
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.utils.FitInfoStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeviceModel.getProductList]：将服务器返回的产品列表写入 [Global.productList] 并持久化到 SP，
 * 同时把 code 转发到 [DeviceModel.productListLiveData]。
 */
internal class ProductListCollector(
    private val model: DeviceModel
) : FlowCollector<UiStateResult> {
    override suspend fun emit(value: UiStateResult) = handleProductList(value)

    suspend fun handleProductList(result: UiStateResult) {
        if (result is UiStateResult.Success<*> && result.result != null) {
            // Uses setValue rather than postValue, so this must run on the main thread. The code
            // is published even when data is null.
            model.productListLiveData.value = (result.result as Response<ProductListResponse>).code
            if ((result.result as Response<ProductListResponse>).data != null) {
                // The list is cleared first so it mirrors the latest reply. When data is null, the
                // old list is kept.
                Global.productList.clear()
                Global.productList.addAll(
                    ((result.result as Response<ProductListResponse>).data as ProductListResponse).dataList)
                FitInfoStore.spUtils.put("PRODUCT_LIST", GsonUtils.toJson(
                    ((result.result as Response<ProductListResponse>).data as ProductListResponse).dataList))
            }
        }
    }
}
