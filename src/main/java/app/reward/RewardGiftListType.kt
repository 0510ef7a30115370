package app.reward

import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.api.model.NetworkRenteTroGift

/**
 * Subclassing fixes List<NetworkRenteTroGift> as the supertype's type argument, so the generic
 * type is kept at runtime.
 */
class RewardGiftListType : TypeToken<List<NetworkRenteTroGift>>()
