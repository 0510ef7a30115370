/*
 * Shows the home activity hint passed in the arguments, loads its image with Glide and records
 * each showing in SettingsStore. HomePopupLoader reads that count to decide whether to queue the
 * dialog again. The checkbox sets the store's hint flag through SwitchCheckListener, and
 * dismissing while the flag is set writes -1 as the count.
 */
package app.homepopup

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.ViewClickListener
import androidx.core.os.BundleCompat
import app.ui2.AppLog
import com.bumptech.glide.Glide
import com.welvidor.ivp.login.util.HomeActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.DialogHomeAcitivityHintBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import login.flow.SettingsStore

@AndroidEntryPoint
class HomeActivityHintDialog : HiltBaseFragment() {

    private lateinit var activity: HomeActivity
    private var binding: DialogHomeAcitivityHintBinding? = null

    @Inject
    lateinit var homeActivityRepository: SettingsStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the arguments lack a "home_activity" parcelable, so the dialog must be created
        // with that key, as HomePopupLoader does.
        activity = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "home_activity", HomeActivity::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DialogHomeAcitivityHintBinding.inflate(inflater, container, false)
        // binding is non-null only between onCreateView and onDestroyView, so the !! uses here and
        // in onViewCreated rely on that window.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        val repository = homeActivityRepository
        if (repository.hintEnabled) {
            repository.updateShowCount(-1)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val homeActivity = activity
        val binding = binding!!
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        val imageView = binding.activityImageBackground
        try {
            Glide.with(imageView).load(homeActivity.imageUrl).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        IvpCommonUtils.setOnSingleClickListener(imageView, ViewClickListener(29, homeActivity, this)::onClick)
        binding.checkBox.setOnCheckedChangeListener(
            SwitchCheckListener(
                0,
                this
            )
        )
        val repository = homeActivityRepository
        val record = repository.reportShowCount()
        AppLog.i("record = $record")
        // With no record the count starts at 1. Otherwise, for example, a today record with count
        // 2 becomes 3, which makes HomePopupLoader skip the dialog on later loads that day, while
        // a record from another day resets to 1.
        if (record == null) {
            repository.updateShowCount(1)
            AppLog.i("First show of home activity.")
        } else {
            // A flagged record counts on, otherwise the count starts again.
            val showCount = if (record.isToday) 1 + record.showCount else 1
            AppLog.i("showCount = $showCount")
            repository.updateShowCount(showCount)
        }
    }
}
