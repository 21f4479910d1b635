package com.zallator.xcvsdl.eventbus

/**
 * Asks the template list to reload from the database.
 */
class RefreshCreationListDataEventBus
