package app.family

/** Family donate event asking the donate screen to show its result dialog again, with no gift. */
object DonateRefresh : FamilyAction()
