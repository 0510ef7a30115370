/*
 * Shows a user's impressions in a wrapping flex list. It adds an add button when the view model's
 * addable flag is set and a manage toggle when isSelf is true. onCreate attaches
 * ImpressionActivityHandler instances to the adapter and to several view model LiveData streams,
 * and calls fetchImpression only after that. styleChip gives chips accent and pastel colours that
 * cycle by index. onApplyWindowInsets keeps the bottom padding clear of the keyboard.
 */
package com.welvidor.natives.ivp.profile.impression

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.love.ComponentBaseActivity
import app.love.MultiItemAdapter
import colors.ColorResolver
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import com.welvidor.natives.ivp.resource.R
import dagger.hilt.android.AndroidEntryPoint
import app.profile.impression.ContactDetailViewModel
import app.profile.impression.Impression
import app.profile.impression.ImpressionActivityHandler
import app.profile.impression.ImpressionClickListener
import app.profile.impression.ImpressionColors
import com.welvidor.natives.ivp.databinding.ActivityImpressionBinding
import kotlin.math.max

@AndroidEntryPoint
class ImpressionActivity : ComponentBaseActivity(14) {

    lateinit var binding: ActivityImpressionBinding

    val viewModel by viewModels<ContactDetailViewModel>()
    val selectedImpressions = arrayListOf<Impression>()

    var searchText: String = ""
    var keyword: String? = null

    /**
     * Unchecked chip background, which styleChip reads; it stays 0 until onCreate resolves it.
     */
    var defaultChipColor = 0

    lateinit var impressionAdapter: MultiItemAdapter

    /**
     * Each row lines up by index with the colour array built in styleChip. The first row (not
     * checked) takes the default colour and the second (checked) takes the pastel.
     */
    val chipStates = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolved before any observer below is attached.
        defaultChipColor = ColorResolver.getColor(R.color.imi_new_bg, context)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Tapping the bare root area hides the soft keyboard; the 0 passes no hide flags.
        binding.root.setOnClickListener {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // A row's delete asks for confirmation first (handler kinds 5 and up).
        impressionAdapter = MultiItemAdapter(ImpressionActivityHandler(this, 5))
        binding.impressionList.let { recyclerView ->
            recyclerView.adapter = impressionAdapter
            (recyclerView.layoutManager as FlexboxLayoutManager).setFlexDirection(0)
        }

        // Without addable, the button keeps whatever visibility the layout gives it and gets no
        // click listener here.
        if (viewModel.addable) {
            binding.addImpression.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener(ImpressionClickListener(this, 0))
            }
        }

        if (viewModel.isSelf) {
            binding.manageImpression.let {
                it.visibility = View.VISIBLE
                it.text = "管理"
                it.setOnClickListener {
                    populateImpressions()
                }
            }
        }

        viewModel.nickname.observe(this) { nickname ->
            binding.toolbar.title = nickname
        }
        // The impressions the user has go to the list; the preset choices become chips.
        viewModel.addableLiveData.observe(this) { ImpressionActivityHandler(this, 1)(it) }
        viewModel.chooseLiveData.observe(this) { ImpressionActivityHandler(this, 2)(it) }
        // Save is disabled while loading, so it can't be pressed again until the request ends.
        viewModel.loadingLiveData.observe(this) { loading ->
            binding.save.isEnabled = !loading
        }
        // A successful add closes the screen.
        viewModel.addResultLiveData.observe(this) { ImpressionActivityHandler(this, 3)(it) }
        // A toast appears only when take() yields a non-null message.
        viewModel.toastLiveData.observe(this) { message ->
            message.take()?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }

        // The fetch starts last, once every observer above is registered.
        viewModel.fetchImpression()
    }


    /** True when the text holds only Chinese (CJK unified) characters. */
    fun isChinese(text: String) = text.matches(Regex("[\u4e00-\u9fa5]*"))

    /**
     * Puts the manage button into cancel mode and hands the adapter fresh copies of the current
     * addableState entries. Pressing cancel restores the label and a listener that calls this
     * method again, then hands the adapter the original entries, so the button toggles between the
     * two modes. A null addableState gives an empty list either way.
     */
    fun populateImpressions() {
        binding.manageImpression.apply {
            text = "取消"
            setOnClickListener {
                text = "管理"
                setOnClickListener { populateImpressions() }
                impressionAdapter.addAll(viewModel.addableState.value ?: emptyList())
            }
        }
        // Each copy is built from the entry's content alone.
        impressionAdapter.addAll(viewModel.addableState.value?.map { impression -> Impression(impression.content) } ?: emptyList())
    }

    /**
     * Both colours are picked by the index modulo the accent array length, so with five accent
     * colours index 7 uses slot 2; pastelColors must have at least as many entries.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    fun styleChip(chip: Chip, index: Int) {
        val accentColors = ImpressionColors.accentColors
        val colorIndex = index % accentColors.size
        val parsedAccentColor = Color.parseColor(accentColors[colorIndex])
        val parsedPastelColor = Color.parseColor(ImpressionColors.pastelColors[colorIndex])

        chip.apply {
            // Being checkable lets a tap toggle the checked state, which swaps the background
            // between the default and pastel colours.
            isCheckable = true
            setTextColor(parsedAccentColor)
            chipStrokeColor = ColorStateList.valueOf(parsedAccentColor)
            chipBackgroundColor = ColorStateList(
                chipStates,
                intArrayOf(defaultChipColor, parsedPastelColor)
            )
        }
    }

    /**
     * The bottom padding is the larger of the persistent bottom inset and the keyboard inset. With
     * a persistent 48 px and the keyboard closed (0), it stays 48; with the keyboard at 800 px, it
     * becomes 800.
     */
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        super.onApplyWindowInsets(contentView, rootView, windowInsets, persistentInsets)

        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val initialBottomPadding = persistentInsets.bottom
        rootView.setPadding(
            rootView.paddingLeft,
            rootView.paddingTop,
            rootView.paddingRight,
            max(initialBottomPadding, imeInsets.bottom)
        )
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * This is the only place binding is assigned, so it must run before onCreate's body reads
     * binding.
     */
    override fun setContentViewByBinding() {
        binding = ActivityImpressionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** Opens the impression screen; its view model reads "userId", "nickname" and "addable". */
        fun start(context: Context, userId: Int, nickname: String, addable: Boolean) {
            context.startActivity(
                Intent(context, ImpressionActivity::class.java)
                    .putExtra("userId", userId)
                    .putExtra("nickname", nickname)
                    .putExtra("addable", addable)
            )
        }
    }
}
