package app.profile2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gallery.GalleryViewModel
import app.media.MediaSection
import app.playerpool.PlayerPool
import app.post.ui.PostScreenContent
import app.post.ui.RecommendedEmceeViewModel
import app.report.ReportViewModel
import config.ConfigViewModel
import profile.ProfileTab
import profile.ProfileViewModel

/**
 * One page of the profile pager: the Data tab lists the profile's own info, the Post tab the user's
 * posts (rewarding through onPageUserClick), the Gallery tab the media grid.
 */
@Composable
fun ProfileTabPage(
    tab: ProfileTab,
    pagerState: PagerState,
    profileScreenViewModel: ProfileViewModel,
    galleryViewModel: GalleryViewModel,
    listState: LazyListState,
    postScreenViewModel: RecommendedEmceeViewModel,
    contributionViewModel: PlayerPool,
    gridState: LazyGridState,
    onPageItemClick: (Any) -> Unit,
    onPageItemAction: (Any, Any) -> Unit,
    onPageUserClick: (Any) -> Unit,
    onPageAction: () -> Unit,
    momentViewModel: ReportViewModel,
    giftWallViewModel: ConfigViewModel,
    staggeredGridState: LazyStaggeredGridState,
) {
    when (tab) {
        ProfileTab.Data -> ProfileDataPage(profileScreenViewModel, listState)
        ProfileTab.Post -> PostScreenContent(postScreenViewModel.uiState, { contributionViewModel }, onPageUserClick)
        ProfileTab.Gallery -> MediaSection(galleryViewModel, viewModel(), Modifier.fillMaxSize(), gridState)
    }
}

/** The info chips of the View-based profile page (ProfileFragment.bindInfoChips), as a list. */
@Composable
fun ProfileDataPage(viewModel: ProfileViewModel, listState: LazyListState) {
    val info by viewModel.profileInfo.collectAsState()
    val profile = info ?: return
    // The own profile reads "我"; gender 1 gives "他" and any other value "她".
    val pronoun = when {
        viewModel.isSelfProfile() -> "我"
        profile.gender == 1 -> "他"
        else -> "她"
    }
    val chips = listOf(profile.birthday, profile.constellation, if (profile.height > 0) "${profile.height}cm" else "", if (profile.blood.isEmpty()) "" else "${profile.blood}型血", profile.BWH)
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        item { Text("${pronoun}的资料", Modifier.padding(12.dp)) }
        items(chips.filter { it.isNotEmpty() }) { Text(it, Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) }
    }
}
