/*
 * Holds the state shared by the first-charge dialog and its pages. It keeps the room id from saved
 * state, the current uid as sessionId, and the grade and supremacy models. Each model is exposed
 * read-only, while the reward coroutines write to the public mutable field behind it.
 */
package app.firstcharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.fragment.GradeUIModel
import com.welvidor.natives.ivp.common.fragment.SuperUIModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FirstChargeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: ResultLoader,
) : BaseViewModel() {
    /**
     * Falls back to an empty string when no "roomId" is present.
     */
    val roomId = savedStateHandle.get<String>("roomId").orEmpty()
    /**
     * Read once, when the ViewModel is created.
     */
    val sessionId = CommonUtils.getCurrentUid()

    val mutableGrade = MutableLiveData<GradeUIModel>()
    val gradeModel: LiveData<GradeUIModel> = mutableGrade

    val mutableSuperModel = MutableLiveData<SuperUIModel>()
    val superModel: LiveData<SuperUIModel> = mutableSuperModel
}
