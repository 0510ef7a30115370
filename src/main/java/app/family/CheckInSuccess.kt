package app.family

/** Family home event: today's check-in succeeded, so the home screen shows its success dialog. */
object CheckInSuccess : FamilyAction()
