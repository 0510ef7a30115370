package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;
import com.welvidor.natives.ivp.mainpage.found.FoundViewModel;
import com.welvidor.natives.ivp.mainpage.signin.SignInView;
import com.welvidor.natives.ivp.mainpage.widget.MainItem;

/**
 * Holds the views of R.layout.fragment_found: the toolbar, the sign-in strip and the entry rows of
 * the found page, with the page's view model as its one variable. The layout binds no expression,
 * so there is nothing to execute.
 */
public final class FragmentFoundBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SignInView signInView;

  @NonNull
  public final MainItem findModuleItemSearch;

  @NonNull
  public final MainItem findModuleItemMall;

  @NonNull
  public final MainItem findModuleItemGift;

  @NonNull
  public final MainItem findModuleItemFamily;

  @NonNull
  public final MainItem findModuleItemGameNorsatia;

  @NonNull
  public final MainItem findModuleItemSharing;

  @NonNull
  public final MainItem findModuleItemGameBuyu;

  @NonNull
  public final MainItem findModuleItemHostAuth;

  @NonNull
  public final MainItem findModuleItemAristocrat;

  @NonNull
  public final MainItem findModuleItemService;

  @NonNull
  public final MainItem findModuleItemStorage;

  @NonNull
  public final MainItem findModuleItemOpenEntry;

  @Nullable
  private FoundViewModel viewModel;

  private FragmentFoundBinding(@NonNull View root, @NonNull Toolbar toolbar,
      @NonNull SignInView signInView, @NonNull MainItem[] items) {
    super((Object) null, root, 0);
    this.toolbar = toolbar;
    this.signInView = signInView;

    this.findModuleItemSearch = items[0];
    this.findModuleItemMall = items[1];
    this.findModuleItemGift = items[2];
    this.findModuleItemFamily = items[3];
    this.findModuleItemGameNorsatia = items[4];
    this.findModuleItemSharing = items[5];
    this.findModuleItemGameBuyu = items[6];
    this.findModuleItemHostAuth = items[7];
    this.findModuleItemAristocrat = items[8];
    this.findModuleItemService = items[9];
    this.findModuleItemStorage = items[10];
    this.findModuleItemOpenEntry = items[11];
  }

  @Nullable
  public FoundViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable FoundViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable instanceof FoundViewModel) {
      setViewModel((FoundViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A view missing from the layout throws NullPointerException naming its id. */
  @NonNull
  public static FragmentFoundBinding bind(@NonNull View rootView) {
    int[] ids = {
      R.id.find_module_item_search, R.id.find_module_item_mall, R.id.find_module_item_gift, R.id.find_module_item_family, R.id.find_module_item_game_norsatia, R.id.find_module_item_sharing, R.id.find_module_item_game_buyu, R.id.find_module_item_host_auth, R.id.find_module_item_aristocrat, R.id.find_module_item_service, R.id.find_module_item_storage, R.id.find_module_item_open_entry
    };
    MainItem[] items = new MainItem[ids.length];
    for (int k = 0; k < ids.length; k++) {
      items[k] = require(rootView, ids[k]);
    }
    Toolbar toolbar = require(rootView, R.id.toolbar);
    SignInView signInView = require(rootView, R.id.sign_in_view);
    return new FragmentFoundBinding(rootView, toolbar, signInView, items);
  }

  private static <T extends View> T require(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
