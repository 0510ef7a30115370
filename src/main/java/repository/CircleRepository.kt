package repository

import javax.inject.Inject

/** The circle screen's data source that CircleViewModel is built with. */
class CircleRepository @Inject constructor()
