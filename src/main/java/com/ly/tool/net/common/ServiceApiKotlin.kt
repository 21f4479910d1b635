package com.ly.tool.net.common

import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.net.common.dto.CreateOrderDto
import com.ly.tool.net.common.dto.DeleteUserDto
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.dto.RegisterDto
import com.ly.tool.net.common.dto.ResetPasswordDto
import com.ly.tool.net.common.dto.SendSmsCodeDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.common.vo.UserFeatureVO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's API. Calls that concern the user carry its token (added by HttpUtils).
 */
interface ServiceApiKotlin {

    /** The system config: SysConfigEnum keyName (and other keys, e.g. app_download_url) to value. */
    @GET("api/config")
    suspend fun config(): DataResponse<Map<String, String>>

    @POST("api/user/login")
    suspend fun login(@Body dto: LoginDto): DataResponse<LoginVO>

    /** Registers and logs in: the answer is the new user's login. */
    @POST("api/user/register")
    suspend fun register(@Body dto: RegisterDto): DataResponse<LoginVO>

    @POST("api/sms/send")
    suspend fun sendSmsCode(@Body dto: SendSmsCodeDto): DataResponse<Any>

    @POST("api/user/resetPassword")
    suspend fun resetPassword(@Body dto: ResetPasswordDto): DataResponse<Any>

    @POST("api/user/deleteBySelf")
    suspend fun deleteUserBySelf(@Body dto: DeleteUserDto): DataResponse<Any>

    /** Answers the user's new count of free uses of the function. */
    @POST("api/user/addFreeUseCount")
    suspend fun addFreeUseCount(@Body dto: AddFreeUseCountDto): DataResponse<Int>

    @GET("api/user/features")
    suspend fun userFeatures(): DataResponse<List<UserFeatureVO>>

    @GET("api/products")
    suspend fun products(): DataResponse<List<ProductVO>>

    @POST("api/order/create")
    suspend fun createOrder(@Body dto: CreateOrderDto): DataResponse<OrderVO>
}
