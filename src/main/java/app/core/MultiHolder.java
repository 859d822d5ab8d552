/*
 * Holds a kind tag plus three untyped slots (refCount, payload, source), and each constructor
 * fills them for a different role. The roles are: a reference-counted writable SQLite database
 * opened through a SchemaOpenHelper, a complex color (a Shader or a ColorStateList) parsed from an
 * XML resource, a raw HTTP response written to an OutputStream, tint handling for an ImageView, a
 * dialog menu click on a download item, and an HTTP status line rendered by toString. Every method
 * casts the slots to the types that one particular constructor stored, so calling a method on a
 * holder built for another role fails with a ClassCastException. The static database methods read
 * the shared static instance, which must be assigned before they run or they throw "DB is not
 * init".
 */
package app.core;

import video.download.tube.player.browse.blion.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.ImageView;

import app.ads.ChainedDismissRunnable;
import app.sniff.DownloadFragment;
import app.attrs.WidgetStyleables;
import app.browse.holder.DialogClickHandler;
import app.click.TaskItem;
import app.compat.ImageTintCompat;
import app.database.DatabaseOperation;
import app.dispatch.SwitchTask;
import app.downloadengine.SchemaOpenHelper;
import app.http.DownloadCenter;
import app.http.TintInfo;
import app.resutil.AttributeReader;
import app.resutil.ColorStateListInflater;
import app.styles.GradientStyleables;
import app.timing.TimerFactory;
import app.tint.TintAttributes;
import app.ui2.ActionHandler;
import app.webview.compat.DelegatingAdapter;
import app.widget.DrawableHelper;
import app.widget.TintHelper;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.la;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.xa;
import com.google.android.gms.internal.play_billing.n0_2;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import eddy.base.common.ActivityLauncher;
import eddy.base.common.AdManager;

import gp.BillingActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MultiHolder implements OnMenuItemClickListener {
   /**
    * Shared holder used by acquireDatabase, releaseDatabase and getInstance; its payload is the
    * open database or null, and its source is the SchemaOpenHelper.
    */
   public static MultiHolder instance;
   /**
    * Meaning depends on the role: open-user count for the database, status selector for
    * writeResponse, default color for complex colors, origin index for onClick, and the status
    * code printed by toString.
    */
   public int refCount;
   public final int kind;
   /**
    * Database, header map, TintInfo or ColorStateList, adapter, or the object returned by
    * TimerFactory.create, depending on the constructor.
    */
   public Object payload;
   /**
    * SchemaOpenHelper, OutputStream, ImageView, Shader, TaskItem or status reason string,
    * depending on the constructor.
    */
   public Object source;

   /**
    * Sets only the kind, leaving refCount at 0 and both slots null for the caller to fill.
    */
   public MultiHolder(int kind) {
      this.kind = kind;
   }

   public MultiHolder(Object payload, int refCount, String source, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.refCount = refCount;
      this.source = source;
   }

   public MultiHolder(ImageView source) {
      this.kind = 9;
      this.refCount = 0;
      this.source = source;
   }

   public MultiHolder(int refCount, String source, ArrayList payload, ArrayList list) {
      this.kind = 5;
      this.refCount = refCount;
      this.source = source;
      this.payload = payload;
   }

   /**
    * Opens the database lazily on the first acquire and counts each caller, so nested users share
    * one connection. Every call must be paired with releaseDatabase, or the count never returns to
    * zero and the database stays open.
    */
   public static SQLiteDatabase acquireDatabase() {
      MultiHolder current = instance;
      if (current == null) {
         throw new RuntimeException("DB is not init");
      }
      synchronized (current) {
         MultiHolder holder = instance;
         ++holder.refCount;
         // The database is created only while holding the lock, so two concurrent first callers
         // cannot both open it.
         if (holder.payload == null) {
            holder.payload = ((SchemaOpenHelper) holder.source).getWritableDatabase();
         }
      }
      return (SQLiteDatabase) instance.payload;
   }

   /**
    * Decrements the shared count and closes the database only when the last user releases it. For
    * example, two acquires followed by one release leave the database open with a count of 1.
    */
   public static void releaseDatabase() {
      MultiHolder current = instance;
      if (current == null) {
         throw new RuntimeException("DB is not init");
      }
      synchronized (current) {
         MultiHolder holder = instance;
         if (--holder.refCount == 0) {
            SQLiteDatabase database = (SQLiteDatabase) holder.payload;
            // The isOpen check avoids closing a handle that is already closed; payload is cleared
            // so the next acquire reopens it.
            if (database != null && database.isOpen()) {
               ((SQLiteDatabase) instance.payload).close();
               instance.payload = null;
            }
         }
      }
   }

   /**
    * Acquires the database the same way as acquireDatabase, but on this holder rather than on
    * instance, and runs the operation. Any Exception from opening or from the operation makes the
    * method return null. The finally block always undoes the increment, so the count stays
    * balanced even when the operation throws.
    */
   public Object execute(DatabaseOperation operation) {
      try {
         synchronized (this) {
            ++this.refCount;
            if (this.payload == null) {
               this.payload = ((SchemaOpenHelper) this.source).getWritableDatabase();
            }
         }
         return operation.execute((SQLiteDatabase) this.payload);
      } catch (Exception e) {
         return null;
      } finally {
         synchronized (this) {
            if (--this.refCount == 0) {
               SQLiteDatabase database = (SQLiteDatabase) this.payload;
               if (database != null && database.isOpen()) {
                  ((SQLiteDatabase) this.payload).close();
                  this.payload = null;
               }
            }
         }
      }
   }

   /**
    * Fails fast instead of returning null when no database holder has been installed.
    */
   public static MultiHolder getInstance() {
      MultiHolder current = instance;
      if (current == null) {
         throw new RuntimeException("DB is not init");
      }
      return current;
   }

   /**
    * Inflates either a <selector>, giving a holder with no shader and the list's default color, or
    * a <gradient>, giving a holder whose source is the shader and whose colors are null. Other
    * root tags are rejected.
    */
   public static MultiHolder createFromXml(Resources r, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
      XmlPullParser parser = r.getXml(resId);
      AttributeSet attrs = Xml.asAttributeSet(parser);

      int eventType;
      // Skips to the first START_TAG (2) or END_DOCUMENT (1), so leading whitespace, comments and
      // processing instructions are ignored.
      do {
         eventType = parser.next();
      } while (eventType != 2 && eventType != 1);

      if (eventType != 2) {
         throw new XmlPullParserException("No start tag found");
      }

      String tagName = parser.getName();
      if (!tagName.equals("gradient")) {
         if (!tagName.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + tagName);
         }
         ColorStateList colorStateList = ColorStateListInflater.inflate(r, parser, attrs, theme);
         return new MultiHolder(null, colorStateList, colorStateList.getDefaultColor());
      }

      // Re-reads the same tag name that was already checked above, so this check can only pass.
      String gradientTag = parser.getName();
      if (!gradientTag.equals("gradient")) {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + gradientTag);
      }

      TypedArray typedArray = AttributeReader.obtain(r, theme, attrs, GradientStyleables.gradient);
      // Each attribute is read from the typed array only when present in the android namespace; an
      // absent attribute yields 0, so a gradient with no coordinates runs from (0,0) to (0,0).
      float startX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null
              ? typedArray.getFloat(8, 0.0F) : 0.0F;
      float startY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null
              ? typedArray.getFloat(9, 0.0F) : 0.0F;
      float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
              ? typedArray.getFloat(10, 0.0F) : 0.0F;
      float endY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null
              ? typedArray.getFloat(11, 0.0F) : 0.0F;
      float centerX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null
              ? typedArray.getFloat(3, 0.0F) : 0.0F;
      float centerY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null
              ? typedArray.getFloat(4, 0.0F) : 0.0F;
      int type = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null
              ? typedArray.getInt(2, 0) : 0;
      int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null
              ? typedArray.getColor(0, 0) : 0;
      // Tracked separately because a center color of 0 is a valid value and cannot mark an absent
      // attribute.
      boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
      int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
              ? typedArray.getColor(7, 0) : 0;
      int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null
              ? typedArray.getColor(1, 0) : 0;
      int tileMode = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null
              ? typedArray.getInt(6, 0) : 0;
      float gradientRadius = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
              ? typedArray.getFloat(5, 0.0F) : 0.0F;
      typedArray.recycle();

      // Child <item> tags sit one level below <gradient>; deeper nested items are skipped.
      int innerDepth = parser.getDepth() + 1;
      ArrayList offsetItems = new ArrayList(20);
      ArrayList colorItems = new ArrayList(20);

      while (true) {
         int next = parser.next();
         if (next == 1) {
            break;
         }

         int depth = parser.getDepth();
         // An END_TAG (3) shallower than the item depth is the gradient's own closing tag, which
         // ends the scan.
         if (depth < innerDepth && next == 3) {
            break;
         }

         if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            TypedArray itemArray = AttributeReader.obtain(r, theme, attrs, GradientStyleables.gradientItem);
            boolean hasColor = itemArray.hasValue(0);
            boolean hasOffset = itemArray.hasValue(1);
            // Both attributes are mandatory; an item missing either aborts the whole inflation.
            if (!hasColor || !hasOffset) {
               throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
            }
            int itemColor = itemArray.getColor(0, 0);
            float offset = itemArray.getFloat(1, 0.0F);
            itemArray.recycle();
            colorItems.add(itemColor);
            offsetItems.add(offset);
         }
      }

      ActionHandler actionHandler;
      // Explicit <item> stops take precedence. Only when there are none are the stops built from
      // start/end, plus center when it is present.
      if (colorItems.size() > 0) {
         actionHandler = new ActionHandler(colorItems, offsetItems);
      } else {
         actionHandler = null;
      }

      if (actionHandler == null) {
         if (hasCenterColor) {
            actionHandler = new ActionHandler(startColor, centerColor, endColor);
         } else {
            actionHandler = new ActionHandler(startColor, endColor);
         }
      }

      // Maps tileMode 1 to REPEAT, 2 to MIRROR and any other value, including an absent one, to
      // CLAMP.
      Shader.TileMode mode = tileMode != 1
              ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR)
              : Shader.TileMode.REPEAT;

      Shader shader;
      // Type 1 is radial, 2 is sweep (which takes no tile mode), and anything else is linear. The
      // ActionHandler's payload supplies the int[] colors and its target supplies the float[]
      // positions.
      if (type != 1) {
         shader = type != 2
                 ? new LinearGradient(startX, startY, endX, endY, (int[]) actionHandler.payload, (float[]) actionHandler.target, mode)
                 : new SweepGradient(centerX, centerY, (int[]) actionHandler.payload, (float[]) actionHandler.target);
      } else {
         // A radial gradient needs a positive radius; an absent radius reads as 0 and is rejected.
         if (gradientRadius <= 0.0F) {
            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
         }
         shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) actionHandler.payload, (float[]) actionHandler.target, mode);
      }

      return new MultiHolder(shader, null, 0);
   }

   /**
    * Writes a status line, the headers and an optional body to the stream, then closes it, so each
    * holder can send only one response. Any failure, including an IOException, is rethrown
    * unchecked through sneakyThrow.
    */
   public void writeResponse(byte[] payload) {
      try {
         OutputStream out = (OutputStream) this.source;
         HashMap<String, String> headers = (HashMap<String, String>) this.payload;
         StringBuffer buffer = new StringBuffer("HTTP/1.1 ");

         // refCount 1, 3, 5 and 7 select 200, 204, 301 and 400; any other value reaches throw
         // null, which raises a NullPointerException.
         int status = this.refCount;
         int code;
         if (status != 1) {
            if (status != 3) {
               if (status != 5) {
                  if (status != 7) {
                     throw null;
                  }
                  code = 400;
               } else {
                  code = 301;
               }
            } else {
               code = 204;
            }
         } else {
            code = 200;
         }
         buffer.append(code);
         buffer.append(" ");

         status = this.refCount;
         String reason;
         if (status != 1) {
            if (status != 3) {
               if (status != 5) {
                  if (status != 7) {
                     throw null;
                  }
                  reason = "Bad Request";
               } else {
                  reason = "Moved Permanently";
               }
            } else {
               reason = "No Content";
            }
         } else {
            reason = "OK";
         }
         buffer.append(reason);
         buffer.append("\r\n");

         // A caller-supplied Content-Length is kept. Otherwise it is derived from the body, so a
         // 12-byte body adds "Content-Length: 12"; a null body adds none.
         if (!headers.containsKey("Content-Length") && payload != null) {
            headers.put("Content-Length", String.valueOf(payload.length));
         }

         // Headers come from a HashMap, so their order on the wire is not fixed.
         for (Map.Entry<String, String> entry : headers.entrySet()) {
            buffer.append(entry.getKey());
            buffer.append(": ");
            buffer.append(entry.getValue());
            buffer.append("\r\n");
         }

         // The extra CRLF ends the header block before any body bytes.
         out.write(buffer.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
         if (payload != null) {
            out.write(payload);
         }
         out.close();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Reapplies the stored TintInfo using the view's current drawable state, so it must run again
    * whenever that state changes. It does nothing when there is no drawable or no tint info.
    */
   public void applyImageTint() {
      ImageView imageView = (ImageView) this.source;
      Drawable drawable = imageView.getDrawable();
      if (drawable != null) {
         DrawableHelper.prepare(drawable);
      }

      if (drawable != null) {
         TintInfo tintInfo = (TintInfo) this.payload;
         if (tintInfo != null) {
            TintHelper.applyTint(drawable, tintInfo, imageView.getDrawableState());
         }
      }
   }

   /**
    * True only for a color-list holder without a shader whose list is stateful; a gradient holder
    * always yields false.
    */
   public boolean hasStatefulTint() {
      if (this.source == null) {
         ColorStateList colors = (ColorStateList) this.payload;
         if (colors != null && colors.isStateful()) {
            return true;
         }
      }
      return false;
   }

   /**
    * Reads image attributes for the wrapped view. It sets a drawable from resource index 1 only
    * when the view has none, then applies the tint list from index 2 and the tint mode from index
    * 3 when those are present.
    */
   public void loadImageAttributes(AttributeSet attrs, int defaultStyle) {
      ImageView imageView = (ImageView) this.source;
      Context context = imageView.getContext();
      int[] styleable = WidgetStyleables.imageView;
      TintAttributes tintAttributes = TintAttributes.obtain(context, attrs, styleable, defaultStyle);
      TypedArray typedArray = (TypedArray) tintAttributes.attributes;
      androidx.core.view.X_2.m(imageView, imageView.getContext(), styleable, attrs, (TypedArray) tintAttributes.attributes, defaultStyle);

      try {
         Drawable drawable = imageView.getDrawable();
         if (drawable == null) {
            // -1 is the sentinel for an unset resource id, so nothing is loaded when the attribute
            // is absent.
            int drawableId = typedArray.getResourceId(1, -1);
            if (drawableId != -1) {
               drawable = n0_2.k(imageView.getContext(), drawableId);
               if (drawable != null) {
                  imageView.setImageDrawable(drawable);
               }
            }
         }

         if (drawable != null) {
            DrawableHelper.prepare(drawable);
         }

         if (typedArray.hasValue(2)) {
            ImageTintCompat.setTintList(imageView, tintAttributes.getColorList(2));
         }

         if (typedArray.hasValue(3)) {
            ImageTintCompat.setTintMode(imageView, DrawableHelper.parseTintMode(typedArray.getInt(3, -1), null));
         }
      } finally {
         tintAttributes.recycle();
      }
   }

   @Override
   public boolean onClick(Object dialog, CharSequence text, int index) {
      DelegatingAdapter adapter = (DelegatingAdapter) this.payload;
      DownloadFragment df = (DownloadFragment) adapter.target;
      TaskItem recEntity = (TaskItem) this.source;
      // An item in state 2001 always gets action 1, whichever menu index was chosen.
      if (recEntity.item.state == 2001) {
         adapter.removeDownloadItem(1, recEntity);
      } else if (index == 0) {
         // When this gate fails, the choice falls through to action 6 directly.
         if (!c_2.j() && c_2.h() && c_2.d() >= c_2.i() && c_2.e()) {
            // A saved "try_number" count (defaulting to 3) allows action 6 while it is positive
            // and is decremented on each use. For example, a count of 3 runs action 6 and stores
            // 2.
            int tries = c_2.b.getInt("try_number", 3);
            c_2.f = tries;
            if (tries > 0) {
               adapter.removeDownloadItem(6, recEntity);
               int remaining = tries - 1;
               if (remaining >= 0) {
                  c_2.f = remaining;
                  c_2.b.edit().putInt("try_number", c_2.f).apply();
               }
            } else if (c_2.h() && df.adHolder != null) {
               // Once the count reaches 0, the origin index given at construction selects the
               // path: 0 and 2 store the item as pending and show progress, 1 asks for
               // confirmation in a dialog, and 3 opens BillingActivity.
               int originIndex = this.refCount;
               if (originIndex == 0) {
                  df.pendingItem = recEntity;
                  // The pending item is set before the progress runnable starts, so the runnable
                  // can find it.
                  DownloadFragment.showProgressAndRun(df.activity, new ChainedDismissRunnable(this, 0));
                  if (DownloadFragment.isContextAlive(df.activity)) {
                     try {
                        AdManager adManager = df.adHolder;
                        if (adManager != null) {
                           md appOpenAd = adManager.appOpenAd;
                           if (appOpenAd != null) {
                              appOpenAd.b(df.activity, df.activeFragment);
                           }
                        }
                     } catch (Exception ignored) {
                     }
                  }
               } else if (originIndex == 1) {
                  if (DownloadFragment.isContextAlive(df.activity)) {
                     try {
                        MessageDialog.show(df.activity.getString(R.string.watch_ad_title), df.activity.getString(R.string.watch_ad_message),
                                df.activity.getString(R.string.dialog_ok), df.activity.getString(R.string.menu_cancel))
                                .setOkButton(new DialogClickHandler(2, this));
                     } catch (Exception ignored) {
                     }
                  }
               } else if (originIndex == 2) {
                  df.pendingItem = recEntity;
                  DownloadFragment.showProgressAndRun(df.activity, new ChainedDismissRunnable(this, 1));
                  xa interstitialAd = AdManager.interstitialAd;
                  if (interstitialAd != null) {
                     interstitialAd.b(df.activity);
                  }
                  // Here the item is also removed immediately with action 5, after the
                  // interstitial call.
                  adapter.removeDownloadItem(5, recEntity);
               } else if (originIndex == 3) {
                  Intent intentPro = new Intent(df.activity, BillingActivity.class);
                  ActivityLauncher.startActivityGuarded(df.activity, intentPro);
               }
            } else {
               // Reached when the count is exhausted but the c_2.h() check fails or no adHolder is
               // available.
               Intent intentPro = new Intent(df.activity, BillingActivity.class);
               ActivityLauncher.startActivityGuarded(df.activity, intentPro);
            }
         } else {
            adapter.removeDownloadItem(6, recEntity);
         }
      } else {
         // Any index other than 0 on an item not in state 2001 gets action 1.
         adapter.removeDownloadItem(1, recEntity);
      }

      return false;
   }

   @Override
   public String toString() {
      // Only kind 8 prints a status line; payload is compared by identity with
      // DownloadCenter.HTTP_1_0. For example, refCount 200 and source "OK" give "HTTP/1.1 200 OK"
      // unless payload is that constant.
      switch (this.kind) {
      case 8:
         StringBuilder builder = new StringBuilder();
         if (this.payload == DownloadCenter.HTTP_1_0) {
            builder.append("HTTP/1.0");
         } else {
            builder.append("HTTP/1.1");
         }

         return builder.append(' ').append(this.refCount).append(' ').append((String) this.source).toString();
      default:
         return super.toString();
      }
   }

   /**
    * Starts with refCount 1, which writeResponse maps to 200 OK, and an empty, mutable header map
    * for callers to fill before writing.
    */
   public MultiHolder(OutputStream out) {
      this.kind = 4;
      this.source = out;
      this.refCount = 1;
      this.payload = new HashMap<>();
   }

   /**
    * createFromXml fills either the shader or the color list, never both; hasStatefulTint relies
    * on the shader being null for the color-list case.
    */
   public MultiHolder(Shader shader, ColorStateList colors, int defaultColor) {
      this.kind = 3;
      this.source = shader;
      this.payload = colors;
      this.refCount = defaultColor;
   }

   public MultiHolder(la ad) {
      this.kind = 7;
      // The payload timer is created with a SwitchTask bound to this holder, so its task can reach
      // the wrapped object in source.
      this.payload = TimerFactory.create(150, new SwitchTask(26, this));
      this.source = ad;
   }

   /**
    * originIndex is stored in refCount and selects the branch onClick takes once the try count is
    * used up.
    */
   public MultiHolder(DelegatingAdapter adapter, TaskItem item, int originIndex) {
      this.kind = 2;
      this.payload = adapter;
      this.source = item;
      this.refCount = originIndex;
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased at runtime, so the original throwable propagates unchanged,
      // and the declared return value is never actually produced.
      throw (T) thrown;
   }
}
