package com.ly.tool.bean

/**
 * Posted after a login or a registration stored the new user in CacheUtils. Has no fields, so
 * subscribers match on the type alone.
 */
class LoginSucceedEvent
