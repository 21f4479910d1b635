package com.ly.tool.net.eventbus

/**
 * Posted by the pay screen after a payment went through and the user's features were refreshed.
 * Has no fields, so subscribers match on the type alone.
 */
class PaySucceedEventBus
