/*
 * Client side of a Binder call that fetches a string identifier from a remote service. getOuid
 * writes the interface token, then any non-empty arguments, then the literal OUID, and sends
 * transaction code 1. It then reads a possible remote exception, followed by the result string.
 */
package app.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;

public final class OuidServiceProxy implements IInterface {
    public IBinder binder;
    public String descriptor;
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final String getOuid(String firstValue, String secondValue) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Empty arguments are skipped rather than written as empty strings, so the remote side
            // receives fewer values.
            data.writeInterfaceToken(this.descriptor);
            if (!TextUtils.isEmpty(firstValue)) {
                data.writeString(firstValue);
            }
            if (!TextUtils.isEmpty(secondValue)) {
                data.writeString(secondValue);
            }
            if (!TextUtils.isEmpty("OUID")) {
                data.writeString("OUID");
            }
            this.binder.transact(1, data, reply, 0);
            reply.readException();
            String result = reply.readString();
            data.recycle();
            reply.recycle();
            return result;
        }catch (Throwable th){
            try {
                data.recycle();
                reply.recycle();
            }catch (Exception e){

            }
            return "";
        }
    }

}
