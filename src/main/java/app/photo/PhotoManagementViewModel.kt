/*
 * Reads the current user once from CommonUtils at construction. Coroutines write raw items into
 * mutablePhotos, and photos exposes them transformed by PhotoListMapper, which receives this view
 * model.
 */
package app.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.ui2.CommonUtils
import app.coroutine.util.ResultLoader
import app.mapper.PhotoListMapper
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for photo management: loads, submits and deletes photos.
 */
@HiltViewModel
class PhotoManagementViewModel @Inject constructor(
    val repository: ResultLoader,
) : ViewModel() {
    val user: User = CommonUtils.getUser()

    val uid = user.uid

    val mutablePhotos = MutableLiveData<List<Any>>()

    /**
     * map recomputes for each new value, and only while photos has an active observer.
     */
    val photos = mutablePhotos.map(PhotoListMapper(this))
}
