/*
 * Extensions that add identities to a sender or receiver in place and return the same object, so
 * calls can be chained.
 */
package com.welvidor.natives.ivp.message

fun MSender.addIdentities(vararg identity: MIdentity): MSender {
    identity.forEach {
        identities.add(it)
    }
    return this
}

fun MReceiver.prependIdentity(identity: MIdentity): MReceiver {
    // Index 0 puts the new identity ahead of any existing ones.
    identities.add(0, identity)
    return this
}

fun MSender.prependIdentity(identity: MIdentity): MSender {
    identities.add(0, identity)
    return this
}
