package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvidor.rongim.config.CustomSystemMessage;
import com.welvidor.rongim.config.SignalMessage;

/**
 * One creator for the IM message contents; kind picks the type: 20 builds a CustomSystemMessage,
 * any other kind a SignalMessage. Each reads its fields from the parcel in its own order.
 */
@SuppressWarnings("rawtypes")
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    private final int kind;

    public MultiTypeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        if (kind == 20) {
            return new CustomSystemMessage(source);
        }
        return new SignalMessage(source);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 20) {
            return new CustomSystemMessage[size];
        }
        return new SignalMessage[size];
    }
}
