package providers

import android.content.Context
import contract.ProvidedService

/** The ProvidedService of a context. */
class ServiceImpl(val context: Context) : ProvidedService
