package app.game

// Mode 0 requests the game state of the room, any other mode reloads the game list.
class GameStateSuspendLambda(val mode: Int,val viewModel: InteractiveGameViewModel) {
    suspend fun invokeSuspend(): Any? {
        return when (mode) {
            0 -> {
                // roomId and living are read when this runs, not when the lambda is built.
                viewModel.gameRepository.loadGameList(viewModel.roomId, viewModel.living)
            }
            else -> {
                viewModel.loadGames()
            }
        }
    }
}
