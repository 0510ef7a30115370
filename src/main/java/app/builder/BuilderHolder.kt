/*
 * Holds a MultiAdapter assigned later; reading builder before assignment throws.
 */
package app.builder

import app.adapter.MultiAdapter

class BuilderHolder {
	lateinit var builder: MultiAdapter
}
