package app.dialog

/** What the rank pack dialog observes: the pack info ([RankPackInfo]) or a purchase result ([BuyPackSuccess]). */
sealed class RankPackEvent
