/*
 * Ties a set of screen activities to a Hilt activity component through one shared base whose
 * behaviour is keyed by the constructor's componentId. The constructor registers exactly one
 * context-available listener, built on this object cast to the concrete activity that the id
 * selects, so the listener is in place before the activity's onCreate runs. Later, onCreate,
 * generatedComponent and the ViewModel factory all go through one ActivityComponentManager, which
 * is created lazily under componentLock and cached in a volatile field. onCreate stores the
 * manager's SavedStateHandleHolder in extrasHolder and seeds it with creation extras, and
 * onDestroy clears it after the superclass has torn down. Outside the constructor, every
 * componentId branch performs the same steps, so only the choice of listener differs from one id
 * to another.
 */
package app.love;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import app.codegen.post.HiltActivityInjector;
import com.welvidor.ivp.core.base.BaseActivity;
import com.welvidor.natives.emotion.IvpSettingActivity;
import com.welvidor.natives.emotion.ShareActivity;
import com.welvidor.natives.ivp.account.AccountManagerActivity;
import com.welvidor.natives.ivp.follow.IvpFollowActivity;
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity;
import com.welvidor.natives.ivp.love.LoveHostActivity;
import com.welvidor.natives.ivp.love.LoveMemberActivity;
import com.welvidor.natives.ivp.love.LoveRankingActivity;
import com.welvidor.natives.ivp.mainpage.IvpMainActivity;
import com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity;
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity;
import com.welvidor.natives.ivp.mainpage.guest.GuestActivity;
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity;
import com.welvidor.natives.ivp.mainpage.rank.host.RankForHostActivity;
import com.welvidor.natives.ivp.mainpage.search.SearchActivity;
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity;
import com.welvidor.natives.ivp.mainpage.vip.VipActivity;
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity;
import com.welvidor.natives.ivp.post.publish.PostChooseFriendActivity;
import com.welvidor.natives.ivp.post.publish.PublishPostActivity;
import com.welvidor.natives.ivp.profile.ProfileActivity;
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity;
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity;
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity;
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity;
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity;
import com.welvidor.natives.ivp.setting.BlacklistActivity;
import com.welvidor.natives.ivp.setting.DebugSettingActivity;
import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity;
import com.welvidor.rongim.follow.FollowMessageActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import syvorio.ActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.startup.RouteInterceptor;

/**
 * Implementing GeneratedComponentManagerHolder requires the class to expose generatedComponent and
 * componentManager, which is how Hilt code reaching this activity finds its component. Both
 * methods are final here, so a subclass cannot swap in a different manager.
 */
public abstract class ComponentBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Monitor for the double-checked creation of cachedComponentManager. It is assigned in the
     * constructor before any listener is registered, so it is non-null by the time any path can
     * call componentManager; synchronizing on a null monitor would throw NullPointerException.
     */
    public final Object componentLock;
    /**
     * Null until the first componentManager call. It is volatile so that a thread reading it
     * outside the lock sees either null or a fully constructed manager, never a half-built one.
     * Every creation path in this class checks it again inside the componentLock block, so this
     * class creates at most one manager per activity instance.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public boolean injected;
    /**
     * Null from construction until onCreate assigns it after super.onCreate returns, which is why
     * onDestroy tests it before clearing.
     */
    public SavedStateHandleHolder extrasHolder;

    /**
     * Fixed at construction, and every method below branches on this one value, so an instance
     * keeps the same branch for its whole life. Any value not matched by an explicit test,
     * including negatives, falls through to the final else branch of each method.
     */
    public final int componentId;


    // componentId selects which concrete activity this base serves and which injector it registers
    public ComponentBaseActivity(int componentId) {
        this.componentLock = new Object();
        this.injected = false;
        // Stored before the branch below, although that branch tests the parameter; every other
        // method reads this field instead.
        this.componentId = componentId;
        // Ids 1 to 11 register an ActivityContextListener, 12 to 20 an ActivityInjector, 21 to 27
        // a HiltActivityInjector, and 28, 29 and the final else go back to
        // ActivityContextListener. Each branch casts this to a fixed activity class, so a subclass
        // must pass the id whose branch names its own class. For example, a SearchActivity passing
        // 3 instead of 2 would reach the cast to IvpMainActivity and throw ClassCastException
        // during construction, unless it is also an IvpMainActivity.
        if (componentId == 1) {
            this.addOnContextAvailableListener(new ActivityContextListener((LoveRankingActivity) this,2));
        } else if (componentId == 2) {
            // Trace: a SearchActivity constructed with componentId 2 fails the test for 1, lands
            // here, and registers an ActivityContextListener built on itself with second argument
            // 3. That argument is a fixed literal per branch and is not computed from componentId.
            this.addOnContextAvailableListener(new ActivityContextListener((SearchActivity) this,3));
        } else if (componentId == 3) {
            this.addOnContextAvailableListener(new ActivityContextListener((IvpMainActivity) this,5));
        } else if (componentId == 4) {
            this.addOnContextAvailableListener(new ActivityContextListener((SignInActivity) this,6));
        } else if (componentId == 5) {
            this.addOnContextAvailableListener(new ActivityContextListener((IvpSettingActivity) this,12));
        } else if (componentId == 6) {
            this.addOnContextAvailableListener(new ActivityContextListener((ShareActivity) this,14));
        } else if (componentId == 7) {
            this.addOnContextAvailableListener(new ActivityContextListener((GarageGuideActivity) this,16));
        } else if (componentId == 8) {
            this.addOnContextAvailableListener(new ActivityContextListener((VipActivity) this,17));
        } else if (componentId == 9) {
            this.addOnContextAvailableListener(new ActivityContextListener((AccountManagerActivity) this,18));
        } else if (componentId == 10) {
            this.addOnContextAvailableListener(new ActivityContextListener((DecorationActivity) this,19));
        } else if (componentId == 11) {
            this.addOnContextAvailableListener(new ActivityContextListener((IvpFollowActivity) this,29));
        } else if (componentId == 12) {
            // From here through id 20 the listener type switches to ActivityInjector. Its integer
            // argument is again independent of componentId: id 12 passes 0, and id 16 passes 9.
            this.addOnContextAvailableListener(new ActivityInjector((GuestActivity) this, 0));
        } else if (componentId == 13) {
            this.addOnContextAvailableListener(new ActivityInjector((ProfileGuardianDetailActivity) this, 1));
        } else if (componentId == 14) {
            this.addOnContextAvailableListener(new ActivityInjector((ImpressionActivity) this, 3));
        } else if (componentId == 15) {
            this.addOnContextAvailableListener(new ActivityInjector((ProfileLoveDetailActivity) this, 5));
        } else if (componentId == 16) {
            this.addOnContextAvailableListener(new ActivityInjector((FollowMessageActivity) this, 9));
        } else if (componentId == 17) {
            this.addOnContextAvailableListener(new ActivityInjector((PhotoManagementActivity) this, 13));
        } else if (componentId == 18) {
            this.addOnContextAvailableListener(new ActivityInjector((FoundGiftActivity) this, 15));
        } else if (componentId == 19) {
            this.addOnContextAvailableListener(new ActivityInjector((CommentManagementActivity) this, 20));
        } else if (componentId == 20) {
            this.addOnContextAvailableListener(new ActivityInjector((PostChooseFriendActivity) this, 29));
        } else if (componentId == 21) {
            // Ids 21 to 27 use HiltActivityInjector. Within each of the three listener types no
            // second argument repeats, while values such as 1, 3 and 29 recur across types.
            this.addOnContextAvailableListener(new HiltActivityInjector((PublishPostActivity) this, 1));
        } else if (componentId == 22) {
            this.addOnContextAvailableListener(new HiltActivityInjector((BlacklistActivity) this, 2));
        } else if (componentId == 23) {
            this.addOnContextAvailableListener(new HiltActivityInjector((DebugSettingActivity) this, 3));
        } else if (componentId == 24) {
            this.addOnContextAvailableListener(new HiltActivityInjector((IvpGarveVexActivity) this, 18));
        } else if (componentId == 25) {
            this.addOnContextAvailableListener(new HiltActivityInjector((RankForHostActivity) this, 19));
        } else if (componentId == 26) {
            this.addOnContextAvailableListener(new HiltActivityInjector((ProfileActivity) this, 24));
        } else if (componentId == 27) {
            this.addOnContextAvailableListener(new HiltActivityInjector((TeenagerModeMainActivity) this, 25));
        } else if (componentId == 28) {
            // Ids 28 and 29 come after the other two groups yet use ActivityContextListener again,
            // so the listener type for an id has to be read from its branch, not from where the id
            // sits in the range.
            this.addOnContextAvailableListener(new ActivityContextListener((LoveMemberActivity) this, 1));
        } else if (componentId == 29) {
            this.addOnContextAvailableListener(new ActivityContextListener((ProfileScreenActivity) this, 7));
        } else {
            // Reached by 0 and by every id other than 1 to 29, and all of them cast to
            // LoveHostActivity. Id 0 is the value that class relies on, and any other unmatched id
            // fails the cast unless the object is a LoveHostActivity.
            this.addOnContextAvailableListener(new ActivityContextListener((LoveHostActivity) this,0));
        }

    }

    /**
     * Returns the Hilt component object for this activity by delegating to componentManager(). If
     * nothing has asked for the manager yet, calling this forces its creation.
     */
    @Override
    public final Object generatedComponent() {
        // Every branch, including the else reached by ids above 26 or negatives, makes the same
        // call, so the result does not depend on componentId. For example, ids 3 and 29 both end
        // in componentManager().generatedComponent() on the one cached manager.
        if (componentId == 0) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 1) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 2) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 3) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 4) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 5) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 6) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 7) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 8) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 9) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 10) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 11) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 12) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 13) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 14) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 15) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 16) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 17) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 18) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 19) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 20) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 21) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 22) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 23) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 24) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 25) {
            return this.componentManager().generatedComponent();
        } else if (componentId == 26) {
            return this.componentManager().generatedComponent();
        } else {
            return this.componentManager().generatedComponent();
        }
    }

    /**
     * Returns the single ActivityComponentManager cached for this activity, creating it on first
     * use. Ids 0 to 26 reach a private helper named after the id, and any other id runs the same
     * steps inline. All paths read and write cachedComponentManager under componentLock, so the id
     * never changes which manager is returned.
     */
    public final ActivityComponentManager componentManager() {
        if (componentId == 0) {
            // Id 0 is the LoveHostActivity case from the constructor's else branch; here it gets
            // its own helper rather than sharing the inline path.
            return this.lazyComponentManager0();
        } else if (componentId == 1) {
            return this.lazyComponentManager1();
        } else if (componentId == 2) {
            return this.lazyComponentManager2();
        } else if (componentId == 3) {
            return this.lazyComponentManager3();
        } else if (componentId == 4) {
            return this.lazyComponentManager4();
        } else if (componentId == 5) {
            return this.lazyComponentManager5();
        } else if (componentId == 6) {
            return this.lazyComponentManager6();
        } else if (componentId == 7) {
            return this.lazyComponentManager7();
        } else if (componentId == 8) {
            return this.lazyComponentManager8();
        } else if (componentId == 9) {
            return this.lazyComponentManager9();
        } else if (componentId == 10) {
            return this.lazyComponentManager10();
        } else if (componentId == 11) {
            return this.lazyComponentManager11();
        } else if (componentId == 12) {
            return this.lazyComponentManager12();
        } else if (componentId == 13) {
            return this.lazyComponentManager13();
        } else if (componentId == 14) {
            return this.lazyComponentManager14();
        } else if (componentId == 15) {
            return this.lazyComponentManager15();
        } else if (componentId == 16) {
            return this.lazyComponentManager16();
        } else if (componentId == 17) {
            return this.lazyComponentManager17();
        } else if (componentId == 18) {
            return this.lazyComponentManager18();
        } else if (componentId == 19) {
            return this.lazyComponentManager19();
        } else if (componentId == 20) {
            return this.lazyComponentManager20();
        } else if (componentId == 21) {
            return this.lazyComponentManager21();
        } else if (componentId == 22) {
            return this.lazyComponentManager22();
        } else if (componentId == 23) {
            return this.lazyComponentManager23();
        } else if (componentId == 24) {
            return this.lazyComponentManager24();
        } else if (componentId == 25) {
            return this.lazyComponentManager25();
        } else if (componentId == 26) {
            return this.lazyComponentManager26();
        } else {
            // Double-checked creation: the unlocked read keeps later calls cheap, and the second
            // read inside the lock stops two threads that both saw null from each building a
            // manager. Trace: threads A and B both see null, A enters the lock and creates the
            // manager, then B enters, finds the field set and skips creation, and both return A's
            // instance.
            if (cachedComponentManager == null) {
                synchronized(componentLock) {
                    if (cachedComponentManager == null) {
                        // Same construction as the numbered helpers; for ids 27 to 29 and any
                        // unmatched id, this is where the manager is created.
                        cachedComponentManager = new ActivityComponentManager(this);
                    }
                }
            }
            return cachedComponentManager;
        }
    }

    /**
     * Creates or returns the shared manager for id 0. The numbered helpers through
     * lazyComponentManager26 have this same body over the same field, and since componentId is
     * fixed, an instance only ever uses one of them.
     */
    private ActivityComponentManager lazyComponentManager0() {
        // Unlocked fast path: once the field is set, calls return without taking the monitor.
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                // Checked again inside the lock because another thread may have created the
                // manager between the read above and acquiring the lock.
                if (cachedComponentManager == null) {
                    // Passing this gives the manager the activity it builds its component for.
                    // Creation happens here on demand, not in the constructor, so nothing is built
                    // for an instance that never asks.
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Read after the block, so both the thread that created the manager and a thread that
        // found it already set return the same instance.
        return cachedComponentManager;
    }

    /**
     * Reached only when componentId is 1; it runs the same double-checked body as the id 0 helper
     * over the same shared field.
     */
    private ActivityComponentManager lazyComponentManager1() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager2() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager3() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager4() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager5() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager6() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager7() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager8() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager9() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager10() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager11() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Serves id 12, the first id whose constructor branch uses ActivityInjector, yet manager
     * creation is identical, so the listener type has no effect on how the manager is obtained.
     */
    private ActivityComponentManager lazyComponentManager12() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager13() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager14() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager15() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager16() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager17() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager18() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager19() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager20() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Serves id 21, the first HiltActivityInjector id; again the body matches every other helper.
     */
    private ActivityComponentManager lazyComponentManager21() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager22() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager23() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager24() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    private ActivityComponentManager lazyComponentManager25() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Last numbered helper, for id 26; ids from 27 upward use the inline copy in
     * componentManager's else branch instead of a helper.
     */
    private ActivityComponentManager lazyComponentManager26() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }


    /**
     * Runs super.onCreate before touching the component, then fetches the manager's
     * SavedStateHandleHolder and, if it reports itself invalid, gives it this activity's default
     * ViewModel creation extras. The holder is kept in extrasHolder for onDestroy, and every id
     * runs these same steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (componentId == 0) {
            // Called first, so the holder is fetched only after the superclass has finished its
            // part of creation.
            super.onCreate(savedInstanceState);
            // This may be the first componentManager call on this instance, in which case the
            // manager is created here.
            extrasHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is handed the default creation extras so that it has what it needs
            // to supply a SavedStateHandle to ViewModels; a holder that is already valid is left
            // unchanged.
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 1) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 2) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 3) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 4) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 5) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 6) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 7) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 8) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 9) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 10) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 11) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 12) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 13) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 14) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 15) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 16) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 17) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 18) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 19) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 20) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 21) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 22) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 23) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 24) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 25) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else if (componentId == 26) {
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        } else {
            // The else branch covers ids 27 and above and negatives, with the same work as the
            // numbered branches; a ProfileScreenActivity built with id 29, for example, ends here.
            super.onCreate(savedInstanceState);
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }



    /**
     * Lets the superclass finish destruction first, then clears the holder taken in onCreate; the
     * steps are the same for every id.
     */
    @Override
    public void onDestroy() {
        if (componentId == 0) {
            super.onDestroy();
            // Null when onCreate never got as far as assigning it, for example if super.onCreate
            // threw, so clear is skipped rather than throwing NullPointerException.
            if (extrasHolder != null) {
                // Clearing after super.onDestroy means anything the superclass does while being
                // destroyed still sees the holder intact.
                extrasHolder.clear();
            }
        } else if (componentId == 1) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 2) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 3) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 4) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 5) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 6) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 7) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 8) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 9) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 10) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 11) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 12) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 13) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 14) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 15) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 16) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 17) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 18) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 19) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 20) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 21) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 22) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 23) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 24) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 25) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else if (componentId == 26) {
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        } else {
            // As in onCreate, the else branch serves ids 27 and above and negatives with identical
            // steps.
            super.onDestroy();
            if (extrasHolder != null) {
                extrasHolder.clear();
            }
        }
    }


    /**
     * Supplies the default factory used when a ViewModelProvider is built for this activity
     * without an explicit one. It passes this activity and the superclass's own default factory to
     * RouteInterceptor.createViewModelFactory and returns whatever that yields. The method is
     * declared final, so subclasses cannot replace this route.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (componentId == 0) {
            // super.getDefaultViewModelProviderFactory() is called again on every request, and
            // nothing here caches either it or the factory returned by the helper.
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 1) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 2) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 3) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 4) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 5) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 6) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 7) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 8) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 9) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 10) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 11) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 12) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 13) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 14) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 15) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 16) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 17) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 18) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 19) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 20) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 21) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 22) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 23) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 24) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 25) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (componentId == 26) {
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        } else {
            // Every branch, this else included, makes the same call, so ViewModel creation goes
            // through the same factory path whatever componentId is.
            return RouteInterceptor.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}
