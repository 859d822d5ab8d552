/*
 * Client for the API registered under the name "AppSet.API". g() first asks the availability
 * object for a status and, only when it is zero, submits an API call through the inherited b(0,
 * ...). On any other status it hands back a task that has already failed with status code 17. The
 * API descriptor is one static value shared by every instance, and the constructor passes it to
 * the superclass along with the context.
 */
package app.handlers;

import G2.l_2;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class AppSetClient extends o2.f_2 implements k2.a_2 {
    public static final c0.a_2 API = new c0.a_2("AppSet.API", new E2.b_2(3), new f1.h_2(7));
   public final Context context;
   public final n2.f_2 availability;

   public AppSetClient(Context context, n2.f_2 availability) {
      super(context, API, o2.b_2.a, o2.e_2.b);
      this.context = context;
      this.availability = availability;
   }

   @Override
   public final l_2 g() {
      // Zero is the only status treated as available, and the same constant is what
      // AppSetServiceClient.d() returns.
      int status = this.availability.c(this.context, 212800000);
      l_2 result;
      if (status == 0) {
         d2.d_2 builder = new d2.d_2(15, false);
         n2.d_2[] features = new n2.d_2[1];
         features[0] = k2.d_2.a;
         f1.b_2 call = new f1.b_2(this);
         builder.b = call;
         // The call carries a one-element feature array plus the f1.b_2 built around this client,
         // so the submitted work can reach back to this instance.
         M2.d_2 apiCall = new M2.d_2(builder, features, false, 27601);
         result = b(0, apiCall);
      } else {
         // Services are unavailable: fail the task with an API error
         Status failure = new Status(17, null, null, null);
         // The failure is set on a fresh task instead of being thrown, so callers see the error
         // through the returned task exactly as they would a call that fails later.
         o2.d_2 error = new o2.d_2(failure);
         l_2 failed = new l_2();
         failed.e(error);
         result = failed;
      }

      return result;
   }
}
