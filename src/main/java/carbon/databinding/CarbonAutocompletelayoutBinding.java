/*
 * Binds the auto-complete layout's results list and search input to typed fields. Instances come
 * from a, which looks each required child up by id and throws NullPointerException naming the
 * first one absent. b first inflates the layout straight into the given parent and then binds from
 * that parent.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.AutoCompleteEditText;
import carbon.widget.RecyclerView;

public final class CarbonAutocompletelayoutBinding implements ViewBinding {
  /**
   * Holds whatever view a was handed; through b that is the parent passed in, not a freshly
   * inflated child.
   */
  @NonNull
  public final View a;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final AutoCompleteEditText c;

  public CarbonAutocompletelayoutBinding(@NonNull View rootView, @NonNull RecyclerView resultsList,
      @NonNull AutoCompleteEditText searchInput) {
    this.a = rootView;
    this.b = resultsList;
    this.c = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return a;
  }

  @NonNull
  public static CarbonAutocompletelayoutBinding a(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carbon_autoCompleteResults;
      RecyclerView resultsList = rootView.findViewById(id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.carbon_autoCompleteSearch;
      AutoCompleteEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      return new CarbonAutocompletelayoutBinding(rootView, resultsList, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CarbonAutocompletelayoutBinding b(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly even though the parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so a searches from parent
    // and parent becomes the root field.
    inflater.inflate(R.layout.carbon_autocompletelayout, parent);
    return a(parent);
  }

}
