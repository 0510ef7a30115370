/*
 * A bottom-dialog fragment base that wires in Hilt. It lazily builds a single
 * FragmentComponentManager and wraps both its context and its layout inflater in a
 * LayoutInflaterContext bound to this fragment. On the first attach it runs a one-time injection
 * step. initComponentManager has to run before componentContext is read, and getContext and both
 * onAttach overloads call it for that reason. The injection step casts this to
 * PrivateChatInputDialog, so any other subclass fails with ClassCastException on attach.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.injection.LayoutInflaterContext;
import app.media3.PictureFileUtils;
import app.startup.RouteInterceptor;
import com.welvidor.ivp.core.base.BaseBottomDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseBottomDialogFragment implements GeneratedComponentManager<Object> {
   public LayoutInflaterContext componentContext;
   public boolean disableGetContextFix = false;
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   /**
    * Set on the first attach, so the injection step runs at most once even if onAttach is called
    * again.
    */
   public boolean injected = false;

   @NonNull
   @Override
   public final Object generatedComponent() {
      // Double-checked lock: the volatile field lets other threads see a fully built
      // FragmentComponentManager, and at most one is created.
      if (component == null) {
         synchronized (componentLock) {
            if (component == null) {
               component = new FragmentComponentManager(this);
            }
         }
      }
      return component.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null while the framework context is null, unless disableGetContextFix is set.
      // Otherwise it returns the wrapped context, creating it on first use.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initComponentManager();
      return componentContext;
   }

   @Override
   public final void onAttach(@NonNull Activity activity) {
      super.onAttach(activity);
      LayoutInflaterContext wrappedContext = componentContext;
      // Rejects a second attach to a different activity. An existing wrapper must resolve to the
      // same activity that is now being attached.
      dagger.hilt.internal.Preconditions.checkState(
            wrappedContext == null
                  || FragmentComponentManager.findActivity(wrappedContext)  == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                  + " should not be retained.");
      initComponentManager();
      // The cast chain reaches SharedPreferences through the component's singletonC. This requires
      // the generated component to be a ViewModelComponentImpl.
      if (!injected) {
         injected = true;
         ChatFragmentEntryPoint entryPoint = ((ChatFragmentEntryPoint) generatedComponent());
         PrivateChatInputDialog dialog = (PrivateChatInputDialog) this;
         SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) entryPoint).singletonC.getSharedPreferences().get();
      }
   }

   @Override
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      initComponentManager();
      if (!injected) {
         injected = true;
         ChatFragmentEntryPoint entryPoint = ((ChatFragmentEntryPoint) generatedComponent());
         PrivateChatInputDialog dialog = (PrivateChatInputDialog) this;
         SharedPreferences preferences = (SharedPreferences) ((ViewModelComponentImpl) entryPoint).singletonC.getSharedPreferences().get();
      }
   }

   @NonNull
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a LayoutInflaterContext, so views inflated by this fragment
      // see the fragment-bound context rather than the bare activity.
      return inflater.cloneInContext(new LayoutInflaterContext(inflater, this));
   }

   public final void initComponentManager() {
      // The wrapper is built only once. disableGetContextFix is read from PictureFileUtils at that
      // same moment and is never refreshed afterwards.
      if (componentContext == null) {
         componentContext = new LayoutInflaterContext(super.getContext(), this);
         disableGetContextFix = PictureFileUtils.isFragmentContextFixDisabled(super.getContext());
      }
   }

   @NonNull
   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The framework's default factory is passed through RouteInterceptor.wrapViewModelFactory
      // before ViewModelProvider uses it.
      return RouteInterceptor.wrapViewModelFactory(
            this, super.getDefaultViewModelProviderFactory());
   }

}
