package com.ly.tool.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the view models that call the backend. useRequest (BaseActivity/BaseFragment) shows a
 * progress while loadingLiveData is true and toasts what errorLiveData receives.
 */
open class BaseViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<String>()

    /**
     * Runs block with the backend's service on the main thread's scope. On success onSuccess
     * runs first; on failure the message goes to errorLiveData. In both cases the response is
     * then set on liveData.
     */
    protected fun <T> request(
        liveData: MutableLiveData<DataResponse<T>>,
        onSuccess: (T?) -> Unit = {},
        block: suspend (ServiceApiKotlin) -> DataResponse<T>
    ): Job = viewModelScope.launch {
        loadingLiveData.value = true
        val response = try {
            block(HttpUtils.getService(ServiceApiKotlin::class.java))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataResponse.error<T>("请求失败：${e.message ?: e.javaClass.simpleName}")
        } finally {
            loadingLiveData.value = false
        }
        if (response.success()) {
            onSuccess(response.data)
        } else {
            errorLiveData.value = response.message ?: "请求失败"
        }
        liveData.value = response
    }
}
