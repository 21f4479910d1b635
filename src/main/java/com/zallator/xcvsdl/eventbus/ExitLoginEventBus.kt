/*
 * Declares one empty class whose instances carry no data, only their type.
 */
package com.zallator.xcvsdl.eventbus

class ExitLoginEventBus // 用于EventBus的类，用于登录退出时的事件通信的类
