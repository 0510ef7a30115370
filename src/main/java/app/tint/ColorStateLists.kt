/*
 * Builds ColorStateList tables that map view states to tint colors, reading error and theme colors
 * through ThemeColors.resolveColor. Two state tables are used. The full one covers disabled,
 * invalid and indeterminate, then checked, activated, selected and focused as active, else normal.
 * The short one covers disabled and invalid, else normal. Each table is built as a plain
 * ColorStateList and as an AlphaWithParentColorStateList. The theme helpers at the end feed
 * resolved attributes into these builders, and every call allocates new arrays and a new list.
 */
package app.tint

import android.content.Context
import android.content.res.ColorStateList
import carbon.R
import carbon.drawable.AlphaWithParentDrawable.AlphaWithParentColorStateList
import theming.ThemeColors

object ColorStateLists {
        @JvmStatic
        fun createColorStateList(normal: Int, active: Int, disabled: Int, error: Int): ColorStateList {
            val STATE_INVALID = intArrayOf(R.attr.carbon_state_invalid)
            val STATE_INDETERMINATE = intArrayOf(R.attr.carbon_state_indeterminate)
            // The empty spec matches every state, so it must stay last; it supplies the normal
            // color.
            val intArray = IntArray(0)
            // ColorStateList uses the first spec the state matches, so order is priority: a
            // disabled view that is also checked gets the disabled color. A negative id like
            // -state_enabled matches when that state is absent. For example, an enabled, focused
            // view skips the first six specs and takes the active color.
            val statesList = arrayOf(
                intArrayOf(-android.R.attr.state_enabled), STATE_INVALID, STATE_INDETERMINATE,
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_focused), intArray
            )
            // Parallel to statesList by index: eight colors for eight specs. Indeterminate shares
            // the active color with the checked-to-focused entries.
            val colorsList = intArrayOf(disabled, error, active, active, active, active, active, normal)
            return ColorStateList(statesList, colorsList)
        }

        @JvmStatic
        fun createErrorColorStateList(context: Context?, normal: Int, active: Int, disabled: Int): ColorStateList {
            // Same table as createColorStateList, with the theme's colorError as the invalid
            // color.
            return createColorStateList(normal, active, disabled, ThemeColors.resolveColor(R.attr.colorError, context))
        }

        @JvmStatic
        fun createInvalidColorStateList(colors: ColorStateLists, context: Context?, normal: Int, disabled: Int): ColorStateList {
            val invalidColor: Int = ThemeColors.resolveColor(R.attr.colorError, context)
            // The order must stay disabled, invalid, fallback to match the states below. Checked
            // or focused views get no color of their own here and fall through to normal.
            val colors = intArrayOf(disabled, invalidColor, normal)
            val STATE_INVALID = intArrayOf(R.attr.carbon_state_invalid)
            val intArray = IntArray(0)
            val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), STATE_INVALID, intArray)
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun createAlphaColorStateList(context: Context?, normal: Int, active: Int, disabled: Int): AlphaWithParentColorStateList {
            // Same eight-entry order as createColorStateList, written out again here, so a change
            // to one table must be mirrored in the other.
            val colors = intArrayOf(disabled, ThemeColors.resolveColor(R.attr.colorError, context), active, active, active, active, active, normal)
            val STATE_INVALID = intArrayOf(R.attr.carbon_state_invalid)
            val STATE_INDETERMINATE = intArrayOf(R.attr.carbon_state_indeterminate)
            val intArray = IntArray(0)
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled), STATE_INVALID, STATE_INDETERMINATE,
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_focused), intArray
            )
            return AlphaWithParentColorStateList(states, colors)
        }

        @JvmStatic
        fun createAlphaInvalidColorStateList(context: Context?, normal: Int, disabled: Int): AlphaWithParentColorStateList {
            // Short table, as in createInvalidColorStateList, returned as the alpha-with-parent
            // variant.
            val colors = intArrayOf(disabled, ThemeColors.resolveColor(R.attr.colorError, context), normal)
            val STATE_INVALID = intArrayOf(R.attr.carbon_state_invalid)
            val intArray = IntArray(0)
            val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), STATE_INVALID, intArray)
            return AlphaWithParentColorStateList(states, colors)
        }

        @JvmStatic
        fun getControlActivatedColors(context: Context): ColorStateList {
            // Kotlin infix and/or apply left to right, so (color and 0x00ffffff) or 0x12000000
            // keeps the RGB and sets alpha to 0x12 (18 of 255). For example, 0xFF3F51B5 becomes
            // 0x123F51B5. Normal and disabled are 0, fully transparent, so only active or invalid
            // states paint.
            return createColorStateList(
                0,
                ThemeColors.resolveColor(
                    R.attr.carbon_colorControlActivated,
                    context
                ) and 0x00ffffff or 0x12000000,
                0,
                ThemeColors.resolveColor(R.attr.colorError, context) and 0x00ffffff or 0x12000000
            )
        }

        @JvmStatic
        fun getPrimaryColors(context: Context): ColorStateList {
            // Same alpha rewrite as getControlActivatedColors, with colorPrimary as the active
            // color.
            return createColorStateList(
                0,
                ThemeColors.resolveColor(R.attr.colorPrimary, context) and 0x00ffffff or 0x12000000,
                0,
                ThemeColors.resolveColor(R.attr.colorError, context) and 0x00ffffff or 0x12000000
            )
        }

        @JvmStatic
        fun getSecondaryColors(context: Context): ColorStateList {
            // Same alpha rewrite, with colorSecondary as the active color.
            return createColorStateList(
                0,
                ThemeColors.resolveColor(R.attr.colorSecondary, context) and 0x00ffffff or 0x12000000,
                0,
                ThemeColors.resolveColor(R.attr.colorError, context) and 0x00ffffff or 0x12000000
            )
        }

        fun getIconColors(context: Context): ColorStateList {
            return createInvalidColorStateList(
                this,
                context,
                ThemeColors.resolveColor(R.attr.carbon_iconColor, context),
                ThemeColors.resolveColor(R.attr.carbon_iconColorDisabled, context)
            )
        }

        fun getTextColors(context: Context): ColorStateList {
            // Gives primary text color when enabled and valid, tertiary when disabled, and
            // colorError when invalid.
            return createInvalidColorStateList(
                this,
                context,
                ThemeColors.resolveColor(android.R.attr.textColorPrimary, context),
                ThemeColors.resolveColor(android.R.attr.textColorTertiary, context)
            )
        }
    }
