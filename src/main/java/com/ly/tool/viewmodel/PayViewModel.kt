/*
 * Wraps the pay screen's three calls in BaseViewModel's request, one live data each. Only the
 * refresh of the user's features writes to CacheUtils.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.CreateOrderDto
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.common.vo.UserFeatureVO
import com.ly.tool.util.CacheUtils

/**
 * Requests of the pay screen: the products, an order, and the user's features after a payment
 * (stored in CacheUtils on success).
 */
class PayViewModel : BaseViewModel() {

    val productsLiveData = MutableLiveData<DataResponse<List<ProductVO>>>()

    val orderLiveData = MutableLiveData<DataResponse<OrderVO>>()

    val userFeaturesLiveData = MutableLiveData<DataResponse<List<UserFeatureVO>>>()

    fun products() {
        request(productsLiveData) { it.products() }
    }

    fun createOrder(productId: String, payType: PayTypeEnum) {
        // The pay type goes to the backend as the name of its enum constant.
        request(orderLiveData) { it.createOrder(CreateOrderDto(productId, payType.name)) }
    }

    fun refreshUserFeatures() {
        // A null list is stored as empty, so canUse then refuses every feature. With nobody logged
        // in, setUserFeatures stores nothing.
        request(userFeaturesLiveData, onSuccess = { CacheUtils.setUserFeatures(it ?: emptyList()) }) {
            it.userFeatures()
        }
    }
}
