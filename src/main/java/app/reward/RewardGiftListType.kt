package app.reward

import app.json.TypeHolder
import com.welvidor.ivp.core.api.model.NetworkRenteTroGift

/**
 * Subclassing fixes List<NetworkRenteTroGift> as the supertype's type argument, so the generic
 * type is kept at runtime.
 */
class RewardGiftListType : TypeHolder<List<NetworkRenteTroGift>>()
