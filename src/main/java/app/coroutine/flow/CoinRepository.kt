package app.coroutine.flow

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The coin side of the signed-in user's balance, injected beside BalanceRepository; the balance
 * itself is read and updated through BalanceRepository.
 */
@Singleton
class CoinRepository @Inject constructor()
