package com.welvidor.rongim

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.data.dao.FollowMsgDao
import com.welvidor.ivp.core.di.DefaultPrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The IM part's view model that Hilt registers (RongIMViewModel_Factory builds it); no screen reads a member yet. */
@HiltViewModel
class RongIMViewModel @Inject constructor(
    private val followMsgDao: FollowMsgDao,
    @DefaultPrefs private val preferences: SharedPreferences,
) : ViewModel()
