/*
 * Request body for login, carrying the user name and password.
 */
package com.ly.tool.net.common.dto

class LoginDto(val username: String, val password: String)
