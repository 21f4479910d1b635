package com.zallator.xcvsdl.eventbus

/**
 * Posted after a writing result was saved, so the history list reloads.
 */
class RefreshHistoryEventBus
