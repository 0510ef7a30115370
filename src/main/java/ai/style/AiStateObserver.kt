/*
 * Reacts to values pushed by the AI photo page's view model and catalog. handlerId chooses the
 * handler, and the value is cast to the type that handler expects, so a mismatched id throws
 * ClassCastException. Handler 0 renders each generation state by toggling the left panel, group
 * view and loading bar; on Generated or Error it also updates the catalog and the preview. Handler
 * 6 builds the style catalog and routes its picks to handler 1, and handler 7 then attaches tabs
 * to the same pager. Handler 2 completes the credential fetch started by AiGenerateAction.
 */
package ai.style

import com.welvidor.natives.ivp.profile.media.editphoto.ai.showUsageInstructions
import androidx.core.content.edit
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welvidor.ivp.core.databinding.ViewAigcTagBinding
import user.getCurrentUid
import app.emotion.TabConfigurator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import app.ui.AlertDialogBuilder
import app.ui2.LogHolder
import app.ui2.showToastText
import app.ui2.unboxIntOrZero
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.emotion.R
import java.util.Objects
import upload.CosUploader

/** Observer callbacks of the AI photo page; [handlerId] selects which value it handles. */
class AiStateObserver(
    private val fragment: AiPhotoFragment,
    private val handlerId: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (handlerId) {
            // Upload credential received
            2 -> {
                val response = value as Credential
                // The credential is kept on the fragment so later generations skip the fetch. The
                // uploader is created only once but re-initialised with each new credential before
                // generation starts, and bucketName must be non-null.
                fragment.credential = response
                if (fragment.photoLoader == null) {
                    fragment.photoLoader = CosUploader(fragment.requireContext(), getCurrentUid())
                }
                fragment.photoLoader!!.init(response)
                fragment.startGeneration(response.bucketName!!)
            }

            // Style picked in the catalog
            1 -> {
                val style = value as StylePosition
                // Each catalog pick becomes the submitted style, which the generate action later
                // reads as the style to render and handler 7 uses to choose the initial tab.
                fragment.photoViewModel.submitting.value = style
            }

            // Generation state
            0 -> {
                val state = value as AiPageState
                Objects.toString(state)
                LogHolder.logger.debug()
                // Every branch sets the done button and all three views, so nothing from the
                // previous state leaks through. Only Generated enables the button, and only
                // Loading and Progress show the loading bar and group view.
                when (state) {
                    Placeholder -> {
                        fragment.updateDoneButton(false)
                        fragment.binding!!.leftPanel.isVisible = false
                        fragment.binding!!.groupView.isVisible = false
                        fragment.binding!!.loadingProgress.isVisible = false
                    }

                    None -> {
                        fragment.updateDoneButton(false)
                        fragment.binding!!.leftPanel.isVisible = true
                        fragment.binding!!.groupView.isVisible = false
                        fragment.binding!!.loadingProgress.isVisible = false
                    }

                    is Loading -> {
                        fragment.updateDoneButton(false)
                        fragment.binding!!.leftPanel.isVisible = false
                        fragment.binding!!.groupView.isVisible = true
                        fragment.binding!!.loadingProgress.isVisible = true
                        // The photo shows blurred while the style is generated.
                        Glide.with(fragment).load(fragment.photoUri)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                            .into(fragment.binding!!.rightPanel as ImageView)
                    }

                    is Progress -> {
                        fragment.updateDoneButton(false)
                        fragment.binding!!.leftPanel.isVisible = false
                        fragment.binding!!.groupView.isVisible = true
                        fragment.binding!!.loadingProgress.isVisible = true
                        // For example, Progress(40) sets the bar to 40 and formats
                        // ai_generating_progress with 40 as its argument.
                        val progress = state.progress
                        (fragment.binding!!.contentCard as ProgressBar).progress = progress
                        fragment.binding!!.titleText.text = fragment.getString(R.string.ai_generating_progress, progress)
                    }

                    is Generated -> {
                        fragment.updateDoneButton(true)
                        fragment.binding!!.leftPanel.isVisible = true
                        fragment.binding!!.groupView.isVisible = false
                        fragment.binding!!.loadingProgress.isVisible = false
                        // The confirm listener is attached only once a result exists, matching the
                        // Generated check inside AiActionClickListener.
                        fragment.binding!!.confirmButton.setOnClickListener(AiActionClickListener(fragment, 1))
                        fragment.styleCatalog?.let { catalog ->
                            val position = state.position
                            if (position != null) {
                                // The result URL is cached on the catalog entry at the generated
                                // position, so choosing that style again reuses it instead of
                                // regenerating. The entry is replaced by a copy because AiModel is
                                // an immutable data class.
                                val styles = catalog.styles[position.group]
                                styles[position.index] = catalog.styles[position.group][position.index]
                                    .copy(generatedUrl = state.url)
                            }
                        }
                        val selectedStyle = fragment.photoViewModel.submittingLive.value
                        // If the result belongs to the style still submitted, its URL is
                        // previewed. If the user switched styles meanwhile, the currently
                        // submitted style is shown instead. For example, a result for group 0
                        // index 2 while group 1 index 0 is submitted shows group 1 index 0. Two
                        // nulls compare equal, so a position-less result with nothing submitted is
                        // previewed.
                        if (state.position == selectedStyle) {
                            fragment.loadPreview(state.url)
                        } else {
                            fragment.showStyle(selectedStyle)
                        }
                        // Any dialog the fragment holds is dismissed once generation ends, here
                        // and in the Error branch.
                        fragment.dialog?.dismiss()
                    }

                    is Error -> {
                        fragment.updateDoneButton(false)
                        fragment.binding!!.leftPanel.isVisible = true
                        fragment.binding!!.groupView.isVisible = false
                        fragment.binding!!.loadingProgress.isVisible = false
                        // Falls back to the default failure string when the error carries no
                        // message.
                        showToastText(state.message ?: fragment.getString(R.string.ai_generate_fail_default_message))
                        // With reset, both the submitted style and the catalog highlight are
                        // cleared. notifyItemChanged receives the group because the pager's pages
                        // are indexed by group, as setCurrentItem in handler 7 also shows.
                        if (state.reset) {
                            fragment.photoViewModel.submitting.value = null
                            fragment.styleCatalog?.let { catalog ->
                                val selected = catalog.findSelectedPosition()
                                if (selected != null) {
                                    catalog.clearSelection(selected)
                                    catalog.notifyItemChanged(selected.group)
                                }
                            }
                        }
                        // Afterwards the page shows the style still submitted, or the original
                        // photo when none remains.
                        fragment.photoViewModel.submittingLive.value?.let { fragment.showStyle(it) }
                            ?: fragment.showOriginalPhoto()
                        fragment.dialog?.dismiss()
                    }
                }
            }

            // Show the AI guide once
            3 -> {
                // Runs only for true. It records auto_showed_ai_guide in the view model's prefs
                // and writes false back to messageEvent after opening the guide.
                if (value as Boolean) {
                    fragment.requireContext().showUsageInstructions()
                    fragment.photoViewModel.let { viewModel ->
                        viewModel.prefs.edit {
                            putBoolean("auto_showed_ai_guide", true)
                        }
                        viewModel.messageEvent.value = false
                    }
                }
            }

            // Generation takes too long
            4 -> {
                // Only true shows the notice, which has a single OK button with no listener, so
                // pressing it just closes the dialog; finishedEventLive is then set back to false.
                if (!(value as Boolean)) return
                AlertDialogBuilder(fragment.requireContext()).apply {
                    title = "编辑提示"
                    message = "您的提交的图片生成等待时间可能过长，为了避免影响您的体验，我们将结束当前等待状态，此图片会在生成完毕后您可在私聊图片小助手中查看。"
                    setPositiveButton(com.welvidor.natives.ivp.sdk.R.string.imi_common_button_ok, null)
                }.create().show()
                fragment.photoViewModel.finishedEventLive.value = false
            }

            // AIGC tag visibility
            5 -> {
                (fragment.binding!!.tagBinding as ViewAigcTagBinding).root.isVisible = value as Boolean
            }

            // Style catalog loaded
            6 -> {
                // The catalog receives handler 1 as its pick callback. Setting even a no-op page
                // transformer on a ViewPager2 also turns off its item-change animations.
                fragment.styleCatalog = StylePageAdapter(value as List<ArrayList<AiModel>>, AiStateObserver(fragment, 1))
                (fragment.binding!!.viewPager as ViewPager2).setPageTransformer { _, _ -> }
                (fragment.binding!!.viewPager as ViewPager2).adapter = fragment.styleCatalog
            }

            // Catalog tabs loaded
            7 -> {
                val labels = value as List<String>
                // TabLayoutMediator.attach throws if the pager has no adapter yet, so handler 6
                // must already have run when the labels arrive.
                TabMediator(
                    fragment.binding!!.tabLayout as TabLayout,
                    fragment.binding!!.viewPager as ViewPager2,
                    TabConfigurator(labels, 1)
                ).attach()

                // Turns to the submitted style's group without animation; with no submitted style,
                // the null group is passed to unboxIntOrZero.
                val styleGroup = fragment.photoViewModel.submittingLive.value?.group.unboxIntOrZero()
                (fragment.binding!!.viewPager as ViewPager2).setCurrentItem(styleGroup, false)
            }

            // Selected style changed; ignored while generating
            else -> {
                // A null value is allowed here. Changes arriving during Loading or Progress are
                // dropped, so the blurred photo and progress stay visible; the Generated or Error
                // branch later shows the current selection itself.
                val style = value as StylePosition?
                val state = fragment.photoViewModel.uiStateLive.value
                if (state is Loading || state is Progress) return
                fragment.showStyle(style)
            }
        }
    }
}
