/*
 * Maps the dialog's observed values onto its views: the fragment makes one instance per LiveData,
 * with discriminators 0 to 4, and each call casts the value to the type its branch expects.
 */
package app.mine

import android.view.View

// Applies one observed value to the dialog's views; the discriminator selects which view is updated.
class LevelUiUpdater(private val fragment: RichLevelDialogFragment, private val discriminator: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when {
            discriminator == 0 -> {
                // Branch 0: false hides both the coin text and the next-level name, true shows
                // both; a null value fails this cast and throws.
                val remaining = value as Boolean
                fragment.binding!!.requiredCoin.setVisibility(if (remaining) View.VISIBLE else View.GONE)
                fragment.binding!!.nextLevelName.setVisibility(if (remaining) View.VISIBLE else View.GONE)
            }

            discriminator == 1 -> {
                fragment.binding!!.requiredCoin.setText(value as String?)
            }

            discriminator == 2 -> {
                val progress = value as Float
                fragment.binding!!.progressBar.setProgress(progress)
            }

            discriminator == 3 -> {
                fragment.binding!!.requiredCoinTitle.setText(value as String?)
            }

            else -> {
                fragment.binding!!.nextLevelName.setText(value as String?)
            }
        }
    }
}
