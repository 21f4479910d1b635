package com.ly.tool.constants

/**
 * Keys of the backend's system config. The backend serves them as a map of keyName to a string
 * value; CacheUtils keeps that map and reads it through getConfig/getConfigInt/getConfigBoolean.
 */
enum class SysConfigEnum(val keyName: String, val desc: String) {
    /** "true" makes registration go through RegisterSmsCodeActivity. */
    NEED_SMS_VERIFICATION_CODE("NEED_SMS_VERIFICATION_CODE", "注册是否需要短信验证码"),
    KEFU_QQ("KEFU_QQ", "客服QQ"),
    /** Words separated by "、"; a message containing any of them is refused. */
    AITOOL_BLACK_WORDS("AITOOL_BLACK_WORDS", "敏感词"),
    /** Free uses of each function before the user has to pay. */
    FREE_TRIALS("FREE_TRIALS", "免费试用次数"),
    /** Number of question/answer pairs sent along as context. */
    AITOOL_CONTINUOUS_CHAT_COUNT("AITOOL_CONTINUOUS_CHAT_COUNT", "连续对话次数"),
    USE_PHONE_ONEKEY_LOGIN("USE_PHONE_ONEKEY_LOGIN", "是否使用手机号一键登录"),
    /** "true" lets everyone use every function without paying. */
    APP_IS_FREE("APP_IS_FREE", "应用是否免费");
}
