/*
 * Lazily resolves an owner and supplies either its ViewModelStore or its default CreationExtras,
 * with the branch chosen by kind.
 */
package com.welvidor.natives.ivp.chatroom.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

public class DialogViewModelSupplier(
  public val lazyOwner: Lazy<*>,
  public val kind: Int
) : Function0<Any> {
  // Even kinds supply the owner's ViewModelStore, all other kinds its default CreationExtras
  public override fun invoke(): Any {
    when(kind) {
      // Only even kinds from 0 through 28 land here; 30, larger even kinds and negative kinds take
      // the extras branch.
      0,2,4,6,8,10,12,14,16,18,20,22,24,26,28 -> {
        // Reading value runs the lazy initializer on first use, and an owner that is not a
        // ViewModelStoreOwner fails the cast.
        val owner = this.lazyOwner.value
        val store = (owner as ViewModelStoreOwner).viewModelStore
        return store
      }
      else -> {
        val owner = this.lazyOwner.value as ViewModelStoreOwner
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        val extras =
            factoryOwner?.defaultViewModelCreationExtras
        // Owners without a default factory get CreationExtras.Empty.
        if(extras == null) {
          val emptyExtras = CreationExtras.Empty
          return emptyExtras
        }
        return extras
      }
    }
  }
}
