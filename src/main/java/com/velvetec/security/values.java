package com.velvetec.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the isolated security service ("com.velvetec.security.IIsolatedService").
 */
public interface values extends IInterface {

    /** Answers a detection question as "<true|false>&&&<detail>". */
    String BuildConfig(String args) throws RemoteException;

    /** The service side: unpacks calls and answers them. */
    abstract class values_2 extends Binder implements values {
        static final String DESCRIPTOR = "com.velvetec.security.IIsolatedService";
        /**
         * Codes below FIRST_CALL_TRANSACTION are reserved by Binder, so the single method takes
         * the first user code.
         */
        static final int TRANSACTION_DETECT = IBinder.FIRST_CALL_TRANSACTION;

        public values_2() {
            // Lets queryLocalInterface(DESCRIPTOR) in the same process return this object
            // directly, without parceling.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Other codes, such as the platform's interface and ping requests, get Binder's
            // default handling.
            if (code != TRANSACTION_DETECT) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller wrote a different interface token.
            data.enforceInterface(DESCRIPTOR);
            String answer = BuildConfig(data.readString());
            // Must precede the answer, since the caller's readException reads this header first.
            reply.writeNoException();
            reply.writeString(answer);
            return true;
        }

        /** The caller side: packs calls to a remote service. */
        public static final class values_3 implements values {
            private final IBinder remote;

            public values_3(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String BuildConfig(String args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(args);
                    remote.transact(TRANSACTION_DETECT, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply, before the string is
                    // read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
