/*
 * Binds the carbon_tablelayout layout, which is inflated directly into a parent the caller
 * supplies. That parent becomes the root. bind then collects five views under it by ID: the table,
 * the header and footer layouts, the page number text and the carbon_tableRowNumber DropDown.
 * Lookups stop at the first missing ID, which is reported by resource name in a
 * NullPointerException.
 */
package carbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import carbon.R;
import carbon.widget.DropDown;
import carbon.widget.LinearLayout;
import carbon.widget.TableView;
import carbon.widget.TextView;

public final class CarbonTablelayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TableView carbonTable;

  @NonNull
  public final LinearLayout carbonTableFooter;

  @NonNull
  public final LinearLayout carbonTableHeader;

  @NonNull
  public final TextView carbonTablePageNumbers;

  @NonNull
  public final DropDown carbonTableRowNumber;

  public CarbonTablelayoutBinding(@NonNull View rootView, @NonNull TableView carbonTable,
      @NonNull LinearLayout carbonTableFooter, @NonNull LinearLayout carbonTableHeader,
      @NonNull TextView carbonTablePageNumbers, @NonNull DropDown carbonTableRowNumber) {
    this.rootView = rootView;
    this.carbonTable = carbonTable;
    this.carbonTableFooter = carbonTableFooter;
    this.carbonTableHeader = carbonTableHeader;
    this.carbonTablePageNumbers = carbonTablePageNumbers;
    this.carbonTableRowNumber = carbonTableRowNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarbonTablelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected by name before inflating, because the layout is only ever added
    // into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind then searches from parent,
    // so the binding's root and the parent are the same object.
    inflater.inflate(R.layout.carbon_tablelayout, parent);
    return bind(parent);
  }

  @NonNull
  public static CarbonTablelayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run table, footer, header, page numbers, row number. id holds the ID of the
    // current lookup, so a break reports the first one missing. For example, a tree lacking both
    // the footer and the page numbers throws naming carbon_tableFooter.
    missingId: {
      id = R.id.carbon_table;
      TableView carbonTable = rootView.findViewById(id);
      if (carbonTable == null) {
        break missingId;
      }

      id = R.id.carbon_tableFooter;
      LinearLayout carbonTableFooter = rootView.findViewById(id);
      if (carbonTableFooter == null) {
        break missingId;
      }

      id = R.id.carbon_tableHeader;
      LinearLayout carbonTableHeader = rootView.findViewById(id);
      if (carbonTableHeader == null) {
        break missingId;
      }

      id = R.id.carbon_tablePageNumbers;
      TextView carbonTablePageNumbers = rootView.findViewById(id);
      if (carbonTablePageNumbers == null) {
        break missingId;
      }

      id = R.id.carbon_tableRowNumber;
      DropDown carbonTableRowNumber = rootView.findViewById(id);
      if (carbonTableRowNumber == null) {
        break missingId;
      }

      // rootView is stored without a cast, so it is whatever view bind was given.
      return new CarbonTablelayoutBinding(rootView, carbonTable, carbonTableFooter,
          carbonTableHeader, carbonTablePageNumbers, carbonTableRowNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
