package com.zallator.xcvsdl.eventbus

/**
 * Asks the main screen to show the tab at [page] (1 roles, 2 creation).
 */
class PageEventBus(val page: Int)
