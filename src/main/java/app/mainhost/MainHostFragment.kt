/*
 * Shows a paged two-column RecyclerView fed by MainHostPagingAdapter, with pull-to-refresh and an
 * optional grayscale mode. Three ViewModels are resolved lazily: two through store owners built on
 * first use, and one from the hosting activity. Cover playback state lives in CoverPlayViewModel:
 * onPause saves the playing index and emits a stop event, onResume replays it if nothing is
 * playing, and resetCoverPlay clears both. A delayed task is posted again on each resume, and all
 * handler work is dropped in onStop.
 */
package app.mainhost

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.welvidor.natives.ivp.databinding.IvpLiveFragmentBaseBinding
import app.callback.CallbackHub
import app.chat.TaskRunner
import app.chat4.LazyViewModelSupplier
import app.ivp.dispatch.DispatchLambda
import app.live.FocusViewModelLambda
import app.live.LiveHostViewModel
import app.love.BaseFragment
import app.ui.FunctionObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.mainpage.live.adapter.MainHostPagingAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.mainpage.MainViewModel

@AndroidEntryPoint
class MainHostFragment : BaseFragment(8) {

    /**
     * The store, extras and factory producers all read the same ownerLazy, so all three come from
     * one owner. LazyThreadSafetyMode.NONE assumes access only from one thread.
     */
    private val liveViewModel: ViewModelLazy<LiveHostViewModel> = run {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) {
            FocusViewModelLambda(15, DispatchLambda(19, this)).invoke() as ViewModelStoreOwner
        }
        ViewModelLazy(
            viewModelClass = LiveHostViewModel::class,
            storeProducer = { LazyViewModelSupplier(ownerLazy, 18)() as ViewModelStore },
            factoryProducer = DefaultFactoryProvider(
                owner = this,
                lazyOwner = ownerLazy,
                index = 0,
            ),
            extrasProducer = { LazyViewModelSupplier(ownerLazy, 19)() as CreationExtras },
        )
    }

    /**
     * Built like liveViewModel but with its own owner lazy, so the two ViewModels may come from
     * different stores.
     */
    private val coverViewModel = run {
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) {
            FocusViewModelLambda(16, OwnerStoreProvider<Any>(this, 3)).invoke() as ViewModelStoreOwner
        }
        ViewModelLazy(
            viewModelClass = CoverPlayViewModel::class,
            storeProducer = { LazyViewModelSupplier(ownerLazy, 20)() as ViewModelStore },
            factoryProducer = DefaultFactoryProvider(
                owner = this,
                lazyOwner = ownerLazy,
                index = 1,
            ),
            extrasProducer = { LazyViewModelSupplier(ownerLazy, 21)() as CreationExtras },
        )
    }

    /**
     * OwnerStoreProvider indices 0, 1 and 2 pick the activity's store, extras and factory, so this
     * instance is shared across the activity rather than tied to this fragment.
     */
    private val hostViewModel = ViewModelLazy(
        viewModelClass = MainViewModel::class,
        storeProducer = OwnerStoreProvider(this, 0),
        factoryProducer = OwnerStoreProvider(this, 2),
        extrasProducer = OwnerStoreProvider(this, 1),
    )
    /**
     * Bound to the main looper; it holds only the delayed task posted from onResume.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onResume can cancel the earlier task before posting a new one, leaving at most one
     * queued.
     */
    private var pendingTask: Runnable? = null
    lateinit var pagingAdapter: MainHostPagingAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses assume the view exists.
     */
    var binding: IvpLiveFragmentBaseBinding? = null
    var lastPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = IvpLiveFragmentBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        coverViewModel.value.let { coverViewModel ->
            if (coverViewModel.playState.value == null) {
                coverViewModel.pendingPlayIndex?.let { pendingIndex ->
                    LogHolder.logSupplier.setSessionAction("COVER_PLAY")
                    CallbackHub.logEvent()
                    coverViewModel.playEvents.value =
                        MainHostPlayEvent(pendingIndex, true)
                }
            }
        }
        pendingTask?.let { handler.removeCallbacks(it) }
        val task = TaskRunner(25, this)
        pendingTask = task
        // 2*60*1000 = 120000 ms, so the task runs two minutes after the latest resume unless
        // onStop or another resume cancels it first.
        handler.postDelayed(task, 2 * 60 * 1000L)
    }

    override fun onPause() {
        super.onPause()
        getCoverViewModel().let { coverViewModel ->
            val playIndex = coverViewModel.playState.value
            LogHolder.logSupplier.setSessionAction("COVER_PLAY")
            CallbackHub.logEvent()
            if (playIndex != null) {
                coverViewModel.pendingPlayIndex = playIndex
                coverViewModel.playEvents.value =
                    MainHostPlayEvent(playIndex, false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every callback and message on the handler, including the task
        // posted in onResume.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefs = SharedPrefs.of("").preferences
        val grayMode = prefs.getInt("gray_mode", 0)
        // Only a stored value of exactly 1 turns gray mode on; a missing key reads as 0.
        if (grayMode == 1) {
            // In gray mode, draw the UI through a paint with a saturation of 0
            // so it appears in grayscale.
            binding!!.root.setLayerType(View.LAYER_TYPE_HARDWARE, Paint().apply {
                colorFilter = ColorMatrixColorFilter(
                    ColorMatrix()
                        .apply { setSaturation(0f) }
                )
            })
        }

        binding!!.srlHomeLive.setRefreshHeader(ImRefreshHeader(context))

        val adapter = MainHostPagingAdapter(requireContext()).apply {
            setOnTouchHostItem(CoverPlayToggle(this@MainHostFragment, 0))
            setOnIsPlayingChanged(CoverPlayToggle(this@MainHostFragment, 1))
        }
        pagingAdapter = adapter

        binding!!.recyclerview.apply {
            // With no item animator, item changes and full refreshes appear without animation.
            setItemAnimator(null)
            setAdapter(pagingAdapter)

            val manager = GridLayoutManager(requireContext(), 2).apply {
                setSpanSizeLookup(HostSpanSizeLookup(this@MainHostFragment))
            }
            layoutManager = manager
            addOnScrollListener(HostScrollListener(this@MainHostFragment))
            addOnItemTouchListener(HostTouchInterceptor())
        }

        binding!!.srlHomeLive.setOnRefreshListener(MultiTypeListener(0, this))

        // Both jobs run in the view lifecycle scope and are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { HostLoadStateJob(this@MainHostFragment, 1).run() }
        viewLifecycleOwner.lifecycleScope.launch { HostLoadStateJob(this@MainHostFragment, 3).run() }

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
        // while the ViewModel itself may outlive the view.
        getCoverViewModel().playEvents.observe(
            viewLifecycleOwner,
            FunctionObserver(27, HostPagingHandler(this@MainHostFragment, 0))
        )

        liveViewModel.value.updates.observe(
            viewLifecycleOwner,
            FunctionObserver(27, HostPagingHandler(this@MainHostFragment, 1))
        )

        val stateFlow = hostViewModel.value.stateFlow
        // Each emission redraws every item, as in BaseLiveSelectFragment.
        viewLifecycleOwner.lifecycleScope.launch {
            // notifyDataSetChanged rebinds every visible item on each emission, whatever changed.
            stateFlow.collect { pagingAdapter.notifyDataSetChanged() }
        }
    }

    fun getCoverViewModel(): CoverPlayViewModel {
        return coverViewModel.value
    }

    /**
     * Ends cover playback: it changes the player counter, clears the playing index, and drops the
     * pending index so the next onResume has nothing to replay.
     */
    fun resetCoverPlay() {
        val coverViewModel = getCoverViewModel()
        val flow = coverViewModel.playerStateFlow
        // Increments the counter (3 becomes 4) so that collectors of the flow see a new value on
        // each call.
        flow.value = flow.value + 1
        LogHolder.logSupplier.setSessionAction("COVER_PLAY")
        CallbackHub.logEvent()
        coverViewModel.playState.setValue(null)
        coverViewModel.pendingPlayIndex = null
    }
}
