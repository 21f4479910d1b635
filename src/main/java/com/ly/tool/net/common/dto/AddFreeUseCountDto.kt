package com.ly.tool.net.common.dto

/**
 * Tells the backend that one free use of functionName (a FunctionEnum name) was spent.
 */
class AddFreeUseCountDto(val functionName: String)
