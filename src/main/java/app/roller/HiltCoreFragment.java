/*
 * Connects this bottom-sheet dialog fragment to Hilt. It wraps the host context in a
 * LayoutInflaterContext and lazily builds one FragmentComponentManager. On the first attach it
 * fetches the component as HostActivityEntryPoint. Each onAttach overload prepares the wrapper
 * before asking for the component, and the injected flag stops later attaches from repeating the
 * lookup. Context, layout inflater and view-model factory calls all resolve through this class's
 * wrappers.
 */
package app.roller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;

import com.welvidor.ivp.core.base.BaseBottomDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCoreFragment extends BaseBottomDialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Assigned from PictureFileUtils.isFragmentContextFixDisabled when the wrapper is created. When
    * true, getContext still returns the wrapper after the fragment's own context has gone.
    */
   public boolean hasBaseContext = false;

   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Created on first need and never replaced; onAttach(Activity) compares its activity against
    * the newly attaching one.
    */
   public LayoutInflaterContext componentContext;
   /**
    * Set on whichever onAttach overload runs first, so the component lookup happens only once.
    */
   public boolean injected = false;


   @Override
   public final Context getContext() {
      // Null comes back only when the super context is null and the flag is false; every other
      // case yields the wrapper.
      if (super.getContext() == null && !this.hasBaseContext) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // RouteInterceptor.getFragmentFactory receives the default factory, and its return value
      // replaces it.
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return RouteInterceptor.getFragmentFactory(this, factory);
   }

    public final void ensureComponentContext() {
        // The null check makes this idempotent. Only the first call captures the base context and
        // the flag.
        if (this.componentContext == null) {
            Context base = super.getContext();
            this.componentContext = new LayoutInflaterContext(base, this);
            this.hasBaseContext = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // generatedComponent builds the manager if it is still absent before the result is
            // cast.
            HostActivityEntryPoint entryPoint = (HostActivityEntryPoint) this.generatedComponent();
            RollerFragment fragment = (RollerFragment) this;
            entryPoint.getClass();
        }
    }

   /**
    * Double-checked locking. The volatile field and componentLock together make sure only one
    * FragmentComponentManager is ever created, even with concurrent callers.
    */
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      // The manager supplies the component that onAttach casts to HostActivityEntryPoint.
      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with a LayoutInflaterContext makes views inflated by this fragment see the wrapper
      // context.
      return layoutInflater.cloneInContext(new LayoutInflaterContext(layoutInflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Passes when no wrapper exists yet or when the wrapper's activity is the one now attaching.
      // A different activity makes checkState throw.
      dagger.hilt.internal.Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         HostActivityEntryPoint entryPoint = (HostActivityEntryPoint) this.generatedComponent();
         RollerFragment fragment = (RollerFragment) this;
         entryPoint.getClass();
      }

   }
}
