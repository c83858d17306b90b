/*
 * Returns the CardRepository that AppModule.provideCalendarRepository supplies, on each
 * invocation.
 */
package com.cyvavan.app.ui.download

import app.card.viewmodel.CardRepository
import app.core.AppModule

internal object ModelFactoryProvider : () -> CardRepository {
    override fun invoke() = AppModule.provideCalendarRepository()
}
