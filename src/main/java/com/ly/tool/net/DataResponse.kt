package com.ly.tool.net

/**
 * Envelope of every backend answer. code 0 is success; any other code is a failure whose message
 * says why. Network and HTTP failures arrive in the same form (see HttpUtils), with
 * code NETWORK_ERROR or the HTTP status.
 */
class DataResponse<T>(
    val code: Int = NETWORK_ERROR,
    val message: String? = null,
    val data: T? = null
) {
    fun success(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 0
        const val NETWORK_ERROR = -1

        fun <T> error(message: String?): DataResponse<T> = DataResponse(NETWORK_ERROR, message, null)
    }
}
