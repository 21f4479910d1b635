package com.zallator.xcvsdl.eventbus

/**
 * Posted after a custom role was added, edited or deleted, so role lists reload.
 */
class RefreshRoleDataEventBus
