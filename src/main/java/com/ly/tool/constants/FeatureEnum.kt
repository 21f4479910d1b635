package com.ly.tool.constants

/**
 * Features a user can buy. The name is the value of UserFeatureVO.feature and
 * ProductFeatureVO.feature on the backend.
 */
enum class FeatureEnum(val desc: String) {
    AI_TOOL("AI工具会员");
}
