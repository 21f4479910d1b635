package com.ly.tool.net.common.vo

/**
 * The logged-in user as the backend returns it from login and register. token goes with every
 * later request; userFeatures is replaced when the features are fetched again.
 */
class LoginVO(
    val token: String? = null,
    val username: String? = null,
    var userFeatures: List<UserFeatureVO>? = null
)
