/*
 * Client bound to a remote service over Binder. o() turns the IBinder the connection delivers into
 * the service interface, and u() and v() supply the interface descriptor and the start action. d()
 * reports the same constant that AppSetClient.g() checks availability against, and q() supplies
 * the feature list.
 */
package app.handlers;

import U1.o;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import q2.h_2;

public final class AppSetServiceClient extends h_2 {
   public AppSetServiceClient(Context context, Looper looper, int id, o settings, o2.g connectionCallbacks, o2.h_2 connectionFailedListener) {
      super(context, looper, id, settings, connectionCallbacks, connectionFailedListener);
   }

   @Override
   public final int d() {
      return 212800000;
   }

   @Override
   public final IInterface o(IBinder binder) {
      String descriptor;
      IInterface result;
      // A null binder gives null instead of a proxy.
      if (binder == null) {
         result = null;
      } else {
         // This is the same descriptor string u() returns, and it is the key that
         // queryLocalInterface looks up.
         descriptor = "com.google.android.gms.appset.internal.IAppSetService";
         IInterface local = binder.queryLocalInterface(descriptor);
         // An object in the same process may already implement the interface; it is reused only
         // when it is an AppSetServiceProxy, and otherwise a new proxy wraps the binder.
         if (local instanceof AppSetServiceProxy) {
            result = local;
         } else {
            result = new AppSetServiceProxy(binder);
         }
      }

      return result;
   }

   @Override
   public final String u() {
      return "com.google.android.gms.appset.internal.IAppSetService";
   }

   @Override
   public final String v() {
      return "com.google.android.gms.appset.service.START";
   }

   @Override
   public final boolean w() {
      return true;
   }

   @Override
   public final n2.d_2[] q() {
      return k2.d_2.b;
   }
}
