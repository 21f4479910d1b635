package com.ly.tool.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.jaeger.library.StatusBarUtil
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.databinding.ActivityPayBinding
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.one_click_login.LoginUtil
import com.ly.tool.pay.PayClient
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.PayViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Pay screen: the backend's products (the first one checked), the VIP agreement, and WeChat or
 * Alipay. Paying needs a login, a product and the agreement; it makes an order at the backend and
 * hands it to the billing SDK. After a payment the user's features are fetched again and
 * PaySucceedEventBus is posted; an unpaid answer is reported and the screen stays.
 */
class PayActivity : BaseActivity<ActivityPayBinding>() {

    private val viewModel by viewModels<PayViewModel>()
    private lateinit var adapter: ProductAdapter
    private var payType = PayTypeEnum.WECHAT

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucentForImageView(this, 0, binding.constraintlayout)
        adapter = ProductAdapter(context) { productId ->
            adapter.datas?.firstOrNull { it.id == productId }?.let { adapter.setCheckedProduct(it) }
        }
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = adapter
        binding.tvProtocol.setOnClickListener {
            ProtocolActivity.startIntent(context, ProtocolActivity.VIP_AGREEMENT)
        }
        binding.llWxPay.setOnClickListener { pay(PayTypeEnum.WECHAT) }
        binding.llAliPay.setOnClickListener { pay(PayTypeEnum.ALIPAY) }
        viewModel.products()
    }

    /**
     * Checks in order: logged in, a product chosen, the VIP agreement ticked. The first failure
     * toasts and nothing is sent.
     */
    private fun pay(type: PayTypeEnum) {
        if (!CacheUtils.isLogin()) {
            ToastUtils.show("请先登录")
            LoginUtil.startLogin(context, null)
            return
        }
        val product = adapter.checkedProduct
        if (product == null) {
            ToastUtils.show("请选择要开通的会员")
            return
        }
        if (!binding.checkbox.isChecked) {
            ToastUtils.show("请先阅读并同意《会员服务协议》")
            return
        }
        payType = type
        viewModel.createOrder(product.id, type)
    }

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.productsLiveData.observe(this) { response ->
            val products = response.data
            if (response.success() && products != null) {
                products.forEach { it.checked = false }
                val first = products.firstOrNull()
                first?.checked = true
                adapter.setCheckedProduct(first).setDatas(products)
            }
        }
        viewModel.orderLiveData.observe(this) { response ->
            val order = response.data
            if (response.success() && order != null) {
                PayClient.pay(this, payType, order) { result, message ->
                    if (result == PayClient.Result.PAID) {
                        viewModel.refreshUserFeatures()
                    } else {
                        ToastUtils.show(message)
                    }
                }
            }
        }
        // Only reached after a payment; the event follows the refresh, whatever its outcome, so
        // subscribers read the newest features that could be had.
        viewModel.userFeaturesLiveData.observe(this) {
            EventBus.getDefault().post(PaySucceedEventBus())
            ToastUtils.show("支付成功")
            finish()
        }
    }
}
