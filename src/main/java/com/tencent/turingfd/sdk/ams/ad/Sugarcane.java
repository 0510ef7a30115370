package com.tencent.turingfd.sdk.ams.ad;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Runs the binder exchange on its own thread, stores one Segment in owner.result, then wakes the
 * waiting caller.
 */
public final class Sugarcane extends Thread {

    public final IBinder binder;

    public final Sultana owner;

    public Sugarcane(Sultana sultana, IBinder iBinder) {
        owner = sultana;
        binder = iBinder;
    }

    @Override
    public final void run() {
        Lacerta lacerta;
        if (binder == null) {
            lacerta = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface(Hydra.DESCRIPTOR);
            if (iInterface instanceof Lacerta) {
                lacerta = (Lacerta) iInterface;
            } else {
                lacerta = new Gemini(binder);
            }
        }
        // flag is -1 if the call fails before the prepare check, 1 if the prepare transaction was
        // sent, and 0 if the remote side was already prepared.
        int flag = -1;
        try {
            // A null binder or a local Lacerta that is not a Gemini fails here or on the next
            // call, and the result becomes -2003.
            Gemini gemini = (Gemini) lacerta;
            if (!gemini.isPrepared()) {
                // transaction 1 prepares the remote side
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Hydra.DESCRIPTOR);
                    data.writeInt(2000);
                    gemini.remote.transact(1, data, reply, 0);
                    // Rethrows any exception reported by the remote side, which ends in the -2003
                    // result.
                    reply.readException();
                    reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                flag = 1;
            } else {
                flag = 0;
            }
            Syrup syrup = Tangerine.parseSyrup(gemini.fetch().data);
            int result = syrup.code;
            Segment segment;
            if (result != 0) {
                segment =
                        new Segment(result, 200, -1, "", flag, -1L);
            } else {
                Strawberry info = syrup.info;
                // transaction 12 returns the backoff value
                int backoff;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Hydra.DESCRIPTOR);
                    gemini.remote.transact(12, data, reply, 0);
                    reply.readException();
                    backoff = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // Measured from Sultana's start time, so it includes binding and both
                // transactions.
                long gap = System.currentTimeMillis() - owner.startTime;
                segment = new Segment(0, 200, backoff, info.label, flag, gap);
            }
            owner.result.set(segment);
        } catch (Throwable t) {
            owner.result.set(
                    new Segment(-2003, 200, -1, "", flag, -1L));
        }
        // Notify only after the result is set, so the waiter reads the final segment; if the wait
        // already timed out, this wakes no one.
        synchronized (owner.lock) {
            owner.lock.notify();
        }
        // The optional reset runs after the notify, so it does not delay the caller.
        if (RechargeRebateViewModel.instance.getBoolean("s_t_d_ask", false)) {
            try {
                Gemini gemini = (Gemini) lacerta;
                gemini.reset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
