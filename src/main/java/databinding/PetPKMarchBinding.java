package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welvidor.natives.ivp.chatroom.petpk.PetPKValueView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.sdk.R;

/** The pet PK march panel (PetPKMarchView): both sides' values, the troop list, the march button and the troop info panel. */
public final class PetPKMarchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PetPKValueView leftValueView;

  @NonNull
  public final PetPKValueView rightValueView;

  @NonNull
  public final RecyclerView troopList;

  @NonNull
  public final TextView marchButton;

  @NonNull
  public final ConstraintLayout troopInfoLayout;

  @NonNull
  public final ImageView troopIcon;

  @NonNull
  public final TextView troopName;

  @NonNull
  public final TextView troopPower;

  @NonNull
  public final TextView troopCount;

  @NonNull
  public final TextView troopLevel;

  @NonNull
  public final TextView troopDescription;

  @NonNull
  public final TextView troopExtra;

  private PetPKMarchBinding(@NonNull ConstraintLayout rootView, @NonNull PetPKValueView leftValueView, @NonNull PetPKValueView rightValueView, @NonNull RecyclerView troopList, @NonNull TextView marchButton, @NonNull ConstraintLayout troopInfoLayout, @NonNull ImageView troopIcon, @NonNull TextView troopName, @NonNull TextView troopPower, @NonNull TextView troopCount, @NonNull TextView troopLevel, @NonNull TextView troopDescription, @NonNull TextView troopExtra) {
    this.rootView = rootView;
    this.leftValueView = leftValueView;
    this.rightValueView = rightValueView;
    this.troopList = troopList;
    this.marchButton = marchButton;
    this.troopInfoLayout = troopInfoLayout;
    this.troopIcon = troopIcon;
    this.troopName = troopName;
    this.troopPower = troopPower;
    this.troopCount = troopCount;
    this.troopLevel = troopLevel;
    this.troopDescription = troopDescription;
    this.troopExtra = troopExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetPKMarchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetPKMarchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pet_pk_march, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetPKMarchBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.left_value_view;
      PetPKValueView leftValueView = rootView.findViewById(id);
      if (leftValueView == null) break missingId;
      id = R.id.right_value_view;
      PetPKValueView rightValueView = rootView.findViewById(id);
      if (rightValueView == null) break missingId;
      id = R.id.troop_list;
      RecyclerView troopList = rootView.findViewById(id);
      if (troopList == null) break missingId;
      id = R.id.march_button;
      TextView marchButton = rootView.findViewById(id);
      if (marchButton == null) break missingId;
      id = R.id.troop_info_layout;
      ConstraintLayout troopInfoLayout = rootView.findViewById(id);
      if (troopInfoLayout == null) break missingId;
      id = R.id.troop_icon;
      ImageView troopIcon = rootView.findViewById(id);
      if (troopIcon == null) break missingId;
      id = R.id.troop_name;
      TextView troopName = rootView.findViewById(id);
      if (troopName == null) break missingId;
      id = R.id.troop_power;
      TextView troopPower = rootView.findViewById(id);
      if (troopPower == null) break missingId;
      id = R.id.troop_count;
      TextView troopCount = rootView.findViewById(id);
      if (troopCount == null) break missingId;
      id = R.id.troop_level;
      TextView troopLevel = rootView.findViewById(id);
      if (troopLevel == null) break missingId;
      id = R.id.troop_description;
      TextView troopDescription = rootView.findViewById(id);
      if (troopDescription == null) break missingId;
      id = R.id.troop_extra;
      TextView troopExtra = rootView.findViewById(id);
      if (troopExtra == null) break missingId;
      return new PetPKMarchBinding((ConstraintLayout) rootView, leftValueView, rightValueView, troopList, marchButton, troopInfoLayout, troopIcon, troopName, troopPower, troopCount, troopLevel, troopDescription, troopExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
