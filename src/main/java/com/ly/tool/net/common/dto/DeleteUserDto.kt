package com.ly.tool.net.common.dto

/**
 * Deletes the logged-in user (sent with its token) after the backend checked the password.
 */
class DeleteUserDto(val password: String)
