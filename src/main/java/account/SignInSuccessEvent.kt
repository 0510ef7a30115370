package account

/** A sign-in made elsewhere: [day] is the signed day of the week (1 Monday .. 7 Sunday). */
data class SignInSuccessEvent(val day: Int)
