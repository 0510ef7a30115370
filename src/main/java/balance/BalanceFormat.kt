package balance

import com.welvidor.ivp.core.pay.IvpCurrency
import com.welvidor.ivp.core.pay.isConch
import com.welvidor.natives.ivp.user.Balance

/** The balance of the selected currency as shown in the gift panel: the conch amount for CONCH, gold otherwise. */
fun formatBalance(balance: Balance, currency: IvpCurrency): String =
    (if (currency.isConch()) balance.conch else balance.gold).toString()
