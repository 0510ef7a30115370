/*
 * Holds one ComponentActivity, exposed read-only as its activity property.
 */
package app.solsatix

import androidx.activity.ComponentActivity

class ActivityHolder(val activity: ComponentActivity)
