/*
 * Immutable event that carries only a payload. Its priority is fixed at EventPriority.DEFAULT and
 * its code is always null, so equality and hashing turn on the payload, and toString prints
 * code=null.
 */
package transport.event;

import com.google.android.gms.internal.play_billing.r1_2;

public final class PayloadEvent {
   public final r1_2 payload;

   public PayloadEvent(r1_2 payload) {
      this.payload = payload;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof PayloadEvent) {
         PayloadEvent event = (PayloadEvent)other;
         // The priority comparison always holds because both sides are DEFAULT, which leaves the
         // payload to decide.
         return this.payload.equals(event.payload) && EventPriority.DEFAULT.equals(EventPriority.DEFAULT);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The multiply and XOR steps use int arithmetic, so overflow wraps silently; equal payloads
      // still give equal hashes.
      return (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ EventPriority.DEFAULT.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Event{code=null, payload=");
      builder.append(this.payload);
      builder.append(", priority=");
      builder.append(EventPriority.DEFAULT);
      builder.append("}");
      return builder.toString();
   }
}
