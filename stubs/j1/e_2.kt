// Stand-in for Compose UI's Android autofill content type (internal in the served compose-ui): the autofill hints it holds.
package j1

class e_2(@JvmField val b: Set<String>) : n_2
