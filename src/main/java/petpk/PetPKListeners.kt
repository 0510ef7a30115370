package petpk

/** Taps on the PK entry's two buttons. */
interface PetPKEntryListener {
    fun onFirstClick()

    fun onSecondClick()
}

/** The march panel's events: a troop picked from the list, and the march button. */
interface PetPKMarchListener {
    fun onTroopSelected(troop: PetPKTroop)

    fun onMarchClick()
}
