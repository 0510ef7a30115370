package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.service.CarService
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.post.PostListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.ProcessLogger
import app.auth.RoomDataStore
import app.unreadcount.UnreadCountStore
import javax.inject.Inject

@HiltViewModel
class ProfileFragmentViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val processLogger: ProcessLogger,
  val blacklistDao: BlacklistDao,
  val roomDataStore: RoomDataStore,
  val carService: CarService,
  private val imUnreadRepository: UnreadCountStore,
  private val loggedInUserRepository: LoggedInUserRepository,
  val postRepository: PostListUseCase,
) : ViewModel() {

  /**
   * Returns a snapshot of the current state; callers do not observe later changes.
   */
  fun loggedInUserPrefs(): LoggedInUserPrefs = loggedInUserRepository.userPreferencesState.value

  /**
   * Throws IllegalArgumentException if the "userId" argument is absent, so the ViewModel cannot be
   * built without it.
   */
  val userId = requireNotNull(savedStateHandle.get<Int>("userId"))
  /**
   * Fixed at construction and not updated if the logged-in user changes.
   */
  val isSelf = userId == loggedInUserPrefs().uid

  val _profileInfo = MutableLiveData<ProfileInfo>()
  val profileInfo: LiveData<ProfileInfo> = _profileInfo

  private val _following = MutableLiveData<Boolean>()
  val following: LiveData<Boolean> = _following

  private val _photos = MutableLiveData<List<ProfilePhoto>>()
  val photos: LiveData<List<ProfilePhoto>> = _photos

  /**
   * Rebuilt on every emission of following; emits nothing until following has a value. Entries
   * depend only on isSelf.
   */
  val tabs: LiveData<List<String>> = following.map {
    mutableListOf<String>().apply {
      if (isSelf) add("我的车库")
      if (isSelf) add("我的腰牌")
    }
  }

  /**
   * Starts as an empty list so observers receive a non-null value at once.
   */
  private val _mode = MutableLiveData<List<Any>>(emptyList())
  val mode: LiveData<List<Any>> = _mode

  var ready = true

  /** [userId] under the name the profile screen reads. */
  val profileUserId: Int get() = userId

  /** [loggedInUserPrefs] under the name the profile screen calls. */
  fun currentUser(): LoggedInUserPrefs = loggedInUserPrefs()

  /** Whether the viewer follows this user; the relation request writes it, [following] shows it. */
  val followInfo: MutableLiveData<Boolean> get() = _following

  /** Whether this user is a host, as the last full profile load found. */
  val hostFlag = MutableLiveData<Boolean>()

  /** [hostFlag] under the name the profile screen reads. */
  val isHost: LiveData<Boolean> get() = hostFlag

  /** True until the first full profile load has finished. */
  var loading = true

  /** Reloads the profile (and then the follow relation), e.g. on each return to the screen. */
  fun loadProfileInfo() {
    viewModelScope.launch { LoadProfileInfoCoroutine(this@ProfileFragmentViewModel).run() }
  }

}
