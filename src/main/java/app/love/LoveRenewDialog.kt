/*
 * Hilt-injected dialog fragment showing a host's love info and mission list. onCreateView checks
 * that seventeen required child views exist and wraps the root in a MultiHolder. onViewCreated
 * observes uiState and loading from LoveRenewViewModel and binds the views. It shows the avatar
 * and nickname taken from the arguments, then sends a request in viewModelScope and passes the
 * result to success or failure. Clicks on the renew button, rank row and member row go to
 * LoveDialogClickListener with tags 0, 1 and 2.
 */
package app.love

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.chat4.MultiHolder
import app.image2.ImageLoader
import app.ui.FunctionObserver
import app.ui.MultiTypeItemAdapter
import app.ui.RequestAction
import app.network.error.handleResult
import app.network.error.requestResult
import com.google.android.material.button.MaterialButton
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.LoveInfoResponse
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import binding.ViewLookup

@AndroidEntryPoint
class LoveRenewDialog : HiltInjectedDialogFragment() {

    /**
     * Holds the checked root only while the view exists; onDestroyView clears it.
     */
    private var _binding: MultiHolder? = null

    /**
     * These lateinit views are assigned in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mIvHostAvatar: ImageView
    private lateinit var mTvHostNick: TextView
    /**
     * Unlike the avatar, nickname and recycler views, these are not private, so code outside the
     * class can reach them once onViewCreated has run.
     */
    lateinit var hostGroup: TextView
    lateinit var value: TextView
    lateinit var level: TextView
    lateinit var rank: TextView
    lateinit var member: TextView
    private lateinit var mRecycler: RecyclerView

    /**
     * The empty default holds only until onAttach; if arguments exist but lack the key, getString
     * puts null here.
     */
    private var avatarUrl: String? = ""
    @JvmField var nickname: String? = ""

    var missionAdapter: MultiTypeItemAdapter? = null

    private val viewModel: LoveRenewViewModel by viewModels()

    @JvmField var missionDialog: DismissCallback? = null

    @JvmField var roomId: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            avatarUrl = it.getString("avatarUrl")
            nickname = it.getString("nickname")
            it.getString("expireTime")
            roomId = it.getString("roomId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_love_renew, container, false)
        // Each required child is looked up in turn; the first missing id is reported below.
        var id = R.id.boundary
        // Views are only checked for presence here, not kept; onViewCreated finds several of them
        // again with findViewById.
        run {
            if (ViewLookup.findChildViewById<carbon.widget.ImageView>(id, view) == null) return@run
            id = R.id.btn_love_renew
            if (ViewLookup.findChildViewById<MaterialButton>(id, view) == null) return@run
            id = R.id.cl_love_renew_host_info
            if (ViewLookup.findChildViewById<ConstraintLayout>(id, view) == null) return@run
            id = R.id.cl_love_renew_info
            if (ViewLookup.findChildViewById<ConstraintLayout>(id, view) == null) return@run
            id = R.id.cl_love_renew_mission
            if (ViewLookup.findChildViewById<ConstraintLayout>(id, view) == null) return@run
            id = R.id.iv_love_renew_host_avatar
            if (ViewLookup.findChildViewById<ImageView>(id, view) == null) return@run
            id = R.id.ll_love_renew_member
            if (ViewLookup.findChildViewById<LinearLayout>(id, view) == null) return@run
            id = R.id.ll_love_renew_rank
            if (ViewLookup.findChildViewById<LinearLayout>(id, view) == null) return@run
            id = R.id.recycler_love_renew_mission
            if (ViewLookup.findChildViewById<RecyclerView>(id, view) == null) return@run
            id = R.id.tv_love_renew_host_group
            if (ViewLookup.findChildViewById<TextView>(id, view) == null) return@run
            id = R.id.tv_love_renew_host_nick
            if (ViewLookup.findChildViewById<TextView>(id, view) == null) return@run
            id = R.id.tv_love_renew_level
            if (ViewLookup.findChildViewById<TextView>(id, view) == null) return@run
            id = R.id.tv_love_renew_member
            if (ViewLookup.findChildViewById<TextView>(id, view) == null) return@run
            id = R.id.tv_love_renew_mine
            if (ViewLookup.findChildViewById<TextView>(id, view) == null) return@run
            id = R.id.tv_love_renew_mission_title
            if (ViewLookup.findChildViewById<TextView>(id, view) == null) return@run
            id = R.id.tv_love_renew_rank
            if (ViewLookup.findChildViewById<TextView>(id, view) == null) return@run
            id = R.id.tv_love_renew_value
            if (ViewLookup.findChildViewById<TextView>(id, view) == null) return@run
            // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
            val root = view as ConstraintLayout
            _binding = MultiHolder(16, root)
            return root
        }
        // Only reached when a check failed, so id names the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so states produced by the request launched below
        // reach the UI only while a view exists.
        viewModel.uiState.observe(viewLifecycleOwner, FunctionObserver(7, LoveInfoConsumer(this, 0)))
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(7, LoveInfoConsumer(this, 1)))
        setDialogBackground(view)
        mIvHostAvatar = view.findViewById(R.id.iv_love_renew_host_avatar)
        mTvHostNick = view.findViewById(R.id.tv_love_renew_host_nick)
        hostGroup = view.findViewById(R.id.tv_love_renew_host_group)
        value = view.findViewById(R.id.tv_love_renew_value)
        level = view.findViewById(R.id.tv_love_renew_level)
        rank = view.findViewById(R.id.tv_love_renew_rank)
        member = view.findViewById(R.id.tv_love_renew_member)
        mRecycler = view.findViewById(R.id.recycler_love_renew_mission)

        // avatarUrl may be null here if the argument was absent.
        ImageLoader.load(mIvHostAvatar, avatarUrl)
        mTvHostNick.text = nickname
        // The adapter starts with an empty mutable list; the recycler shows no missions until
        // items are added.
        missionAdapter = MultiTypeItemAdapter(mutableListOf(), 2)

        mRecycler.adapter = missionAdapter

        // Loading is shown before the request and hidden as soon as it returns, whatever the
        // outcome.
        viewModel.showLoading()
        // The request is tied to the ViewModel's lifetime, not the view's, so it can finish after
        // onDestroyView; its result then only updates LiveData.
        viewModel.viewModelScope.launch {
            val requestMap = ImiRequestMap().apply {
                addUserId()
                // The room id sent comes from the ViewModel's saved state, not from this
                // fragment's roomId field.
                put("roomId", viewModel.roomId)
            }
            val result = requestResult(RequestAction(requestMap, null, 5))
            viewModel.hideLoading()
            // Success sets the success state; Error sets the error state and also goes to
            // handleResult; a result that is neither changes no state.
            if (result is HttpResult.Success) {
                viewModel.success(result.data as LoveInfoResponse)
            }
            if (result is HttpResult.Error) {
                viewModel.failure()
                handleResult(result)
            }
        }

        // Tag 0 is the renew button, 1 the rank row and 2 the member row; the views are found
        // again because the presence checks did not keep them.
        view.findViewById<View>(R.id.btn_love_renew).setOnClickListener(LoveDialogClickListener(this, 0))
        view.findViewById<View>(R.id.ll_love_renew_rank).setOnClickListener(LoveDialogClickListener(this, 1))
        view.findViewById<View>(R.id.ll_love_renew_member).setOnClickListener(LoveDialogClickListener(this, 2))
    }

}
