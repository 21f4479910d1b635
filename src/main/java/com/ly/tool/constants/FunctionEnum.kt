package com.ly.tool.constants

/**
 * Functions whose free uses are counted. The name is the counter's key suffix (user name +
 * function name) and the value sent in AddFreeUseCountDto.
 */
enum class FunctionEnum(val desc: String) {
    CHAT_FUNCTION("AI对话");
}
