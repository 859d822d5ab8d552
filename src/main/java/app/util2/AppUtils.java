/*
 * Gathers static helpers used across the app, plus an abstract base of view-drag, data, error and
 * lifecycle callbacks that subclasses must implement; the other drag hooks default to no-ops or
 * zero. Most MediaStore helpers share one pattern: query the z0_2.i() collection by DISPLAY_NAME,
 * then turn the row's _ID into a content URI. Each write...Section method brackets its payload
 * between beginParcelSection and endParcelSection, which back-patch a length. parseHttpDate
 * tokenizes with findDelimiterIndex, and parsePathData turns path strings into PathDataNode arrays
 * for createPathFromData. The only shared mutable state is static: cachedDensity and the two sets.
 */
package app.util2;

import app.coroutines.CoroutineContext;
import app.coroutines.Element;
import app.coroutines.EmptyCoroutineContext;
import app.coroutines.Key;

import app.runtime.Intrinsics;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.core.view.L_2;
import androidx.core.view.X_2;
import androidx.core.view.z0_2;

import app.shape.DefaultStrategy;
import app.shape.ElevationHolder;
import app.shape.ScrollStrategy;

import app.elevation.ElevationConfig;

import com.google.android.gms.internal.ads.Lq;
import com.google.android.gms.internal.ads.wd;

import app.http.DatePatterns;

import eddy.base.common.AtomicLongSetter;
import eddy.base.common.CLApp;

import app.time.TimeZones;

import app.tint.TintHelper;
import app.path.PathDataNode;
import app.script.ScriptBuilder;
import app.strategy.Strategy;
import app.text.Strings;

import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;

import app.tooltip.TooltipApi;
import app.tooltip.TooltipHandler;

import org.json.JSONArray;
import org.json.JSONObject;

abstract public class AppUtils {
    public static ConcurrentSkipListSet adHosts;
    public static ConcurrentSkipListSet blockedUrls;

    /**
     * Walks the rows matching the display name and stops at the first exact match, renaming it by
     * updating DISPLAY_NAME on its item URI. Returns false when no row matches or the matched _ID
     * is negative; otherwise returns true whenever update reports zero or more rows.
     */
    public static boolean renameMediaFile(Context context, String sourceFileName, String destFileName) { //example aa.txt到bb.txt
        Uri fileUri = z0_2.i();
        boolean result = false;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(
                fileUri, null, MediaStore.Images.Media.DISPLAY_NAME + " =? ", new String[]{sourceFileName}, null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            do {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                if (displayName.equals(sourceFileName)) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    if (id < 0) break;
                    Uri uri = ContentUris.withAppendedId(fileUri, id);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, destFileName);
                    int updated = contentResolver.update(uri, values, null, null);
                    result = updated >= 0;
                    break;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return result;
    }


    /**
     * Delegates to TintHelper.applyTint; the drawable is tinted in place.
     */
    public static void tintDrawable(Drawable drawable, int color) {
        TintHelper.applyTint(drawable, color);
    }

    public static boolean isAndroidQOrLater() {
        // VERSION_CODES.Q is API level 29.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Appends to dest only the part of source beyond dest's current length, so repeated calls
     * resume a partial copy. For example, with a 10 000 byte source and a 4 000 byte dest, it
     * skips 4 000 source bytes and appends the remaining 6 000. IOExceptions are printed, not
     * thrown, so callers cannot tell failure from success.
     */
    public static void appendFileContents(File source, File dest) {
        FileInputStream fis = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        FileOutputStream fos = null;
        try {
            long start = 0;
            if (dest.exists()) {
                start = dest.length();
            }
            fis = new FileInputStream(source);
            fis.skip(start);
            fos = new FileOutputStream(dest, true);
            inChannel = fis.getChannel();
            outChannel = fos.getChannel();

            ByteBuffer buffer = ByteBuffer.allocate(4096);
            while (inChannel.read(buffer) != -1) {
                // flip switches the buffer from filling to draining, so write sends exactly the
                // bytes just read; clear then readies it for the next read.
                buffer.flip();
                outChannel.write(buffer);
                buffer.clear();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // All four handles are closed in the finally block, so a failed copy still releases
            // them.
            try {
                if (fis != null) {
                    fis.close();
                }
                if (inChannel != null) {
                    inChannel.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens an append-mode ("wa") stream on an existing media entry with this display name, for
     * resuming a copy. Returns null when no row exists, no row matches exactly, or opening fails.
     */
    public static OutputStream openMediaOutputStream(Context context, String fileName, AtomicLongSetter loadedLength) {
        Uri fileUri = z0_2.i();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(
                fileUri, null, MediaStore.Images.Media.DISPLAY_NAME + " =? ", new String[]{fileName}, null);
        if (0 != cursor.getCount()) {
            cursor.moveToFirst();
            Uri uri = null;
            do {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                // The size is passed to loadedLength for every row, matching or not, so the value
                // left behind is the last row's size.
                loadedLength.accept(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
                if (displayName.equals(fileName)) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    // No break here: when several rows match, the last one's URI is used.
                    uri = ContentUris.withAppendedId(fileUri, id);
                }
            } while (cursor.moveToNext());
            cursor.close();
            if (uri != null) {
                try {
                    return contentResolver.openOutputStream(uri, "wa");
                } catch (IOException e) {
                    return null;
                }
            }
        } else {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns the content URI of the first row whose display name equals fileName exactly, or
     * null. The cursor is closed on both paths.
     */
    public static Uri findMediaUriByName(Context context, String fileName) {
        Uri fileUri = z0_2.i();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(
                fileUri, null, MediaStore.Images.Media.DISPLAY_NAME + " =? ", new String[]{fileName}, null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            do {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                if (displayName.equals(fileName)) {
                    Uri uri = ContentUris.withAppendedId(fileUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                    cursor.close();
                    return uri;
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return null;
    }

    /**
     * Uses the first row of the display-name-filtered query directly, without the exact-match loop
     * of findMediaUriByName, and returns null when there is no row.
     */
    public static Uri findMediaUriById(Context context, String fileId) {
        Uri fileUri = z0_2.i();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(
                fileUri, null, MediaStore.Images.Media.DISPLAY_NAME + "=? ", new String[]{fileId}, null);
        if (cursor != null && cursor.moveToFirst()) {
            Uri uri = ContentUris.withAppendedId(fileUri, cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
            cursor.close();
            return uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }


    /**
     * Deletes by TITLE first and falls back to DISPLAY_NAME only when that removed nothing;
     * returns the number of rows deleted by whichever attempt ran last.
     */
    public static int deleteMediaFileByName(Context context, String fileName) {
        Uri fileUri = z0_2.i();
        ContentResolver contentResolver = context.getContentResolver();
        int result = contentResolver.delete(fileUri, MediaStore.Images.Media.TITLE + " =? ", new String[]{fileName});
        if (0 == result) {
            result = contentResolver.delete(fileUri, MediaStore.Images.Media.DISPLAY_NAME + " =? ", new String[]{fileName});
        }
        return result;
    }

    /**
     * Copies a local file into MediaStore and resumes when an entry with fileName already exists.
     * The existing entry is opened for append and the source is skipped by the size
     * openMediaOutputStream reported: a 10 MB file with a 4 MB entry appends the last 6 MB.
     * Otherwise it inserts a new entry under baseDir/VD. Returns false on unmounted storage, a
     * null insert result or any exception while copying.
     */
    public static boolean copyFileToMediaStore(Context context, String filePathFullName, String baseDir, String fileName) {
        boolean result = true;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Starts at -1 so an unset length is distinguishable; the setter writes into this
            // AtomicLong, which is read back after openMediaOutputStream returns.
            AtomicLong loadedLength = new AtomicLong(-1);
            AtomicLongSetter setter = new AtomicLongSetter(loadedLength);
            outputStream = openMediaOutputStream(context, fileName, setter);
            Objects.toString(outputStream);
            if (outputStream != null) {
                inputStream = new FileInputStream(new File(filePathFullName));
                inputStream.skip(loadedLength.get());
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Video.Media.TITLE, fileName);
                // RELATIVE_PATH places the new entry in a VD subfolder of baseDir.
                values.put(MediaStore.Video.Media.RELATIVE_PATH, baseDir + File.separator + "VD");
                ContentResolver cr = context.getContentResolver();
                // An unmounted storage state, a failed insert or an exception while copying
                // (caught below) returns false.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Uri uri = cr.insert(z0_2.i(), values);
                    if (uri == null) {
                        return false;
                    }
                    uri.toString();
                    inputStream = new FileInputStream(new File(filePathFullName));
                    outputStream = cr.openOutputStream(uri);
                } else {
                    return false;
                }
            }

            if (outputStream != null) {
                // Copies in 4 KB chunks, writing only the count that each read actually returned.
                byte[] byteBuffer = new byte[4096];
                int bytesToRead;
                while ((bytesToRead = inputStream.read(byteBuffer)) != -1) {
                    outputStream.write(byteBuffer, 0, bytesToRead);
                }
            }
        } catch (Exception e) {
            e.toString();
            result = false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return result;
    }

    // MurmurHash3 32-bit mixing step
    public static int mixHash(int hash) {
        // The long products are truncated back to 32 bits by the int casts, giving the same
        // wrap-around as int multiplication.
        return (int) (Integer.rotateLeft((int) (hash * 0xcc9e2d51L), 15) * 0x1b873593L);
    }

    /**
     * Scans s up to length token by token. Each token fills the first still-unset field it
     * matches, tried in the order time, day, month and year, so the first time-shaped token wins
     * and later ones are skipped. Throws IllegalArgumentException when a field is missing or out
     * of range, and returns epoch milliseconds in UTC.
     */
    public static long parseHttpDate(int length, String s) {
        Matcher matcher = DatePatterns.timePattern.matcher(s);
        // Skips leading delimiters so pos starts on the first token character.
        int pos = findDelimiterIndex(s, 0, length, false);

        int second = -1;
        int minute = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int year = -1;
        int end;
        while (pos < length) {
            // end is the first delimiter after the token, or length; the matcher region [pos, end)
            // limits matches to this one token.
            end = findDelimiterIndex(s, pos +  1, length, true);
            matcher.region(pos, end);

            if (hour == -1 && matcher.usePattern(DatePatterns.timePattern).matches()) {
                hour = Integer.parseInt(matcher.group(1));
                minute = Integer.parseInt(matcher.group(2));
                second = Integer.parseInt(matcher.group(3));
            } else if (dayOfMonth == -1 && matcher.usePattern( DatePatterns.dayPattern).matches()) {
                dayOfMonth = Integer.parseInt(matcher.group(1));
            } else if (month == -1 && matcher.usePattern(DatePatterns.monthNamePattern).matches()) {
                String monthString = matcher.group(1);
                int offset = Strings.indexOf(DatePatterns.monthNamePattern.pattern(), monthString.toLowerCase(Locale.US), 0, 6);
                month = offset/4;
            } else if (year == -1 && matcher.usePattern( DatePatterns.yearPattern) .matches()) {
                year = Integer.parseInt(matcher.group(1));
            }
            // Moves to the next token's start, skipping the delimiter run after end.
            pos =  findDelimiterIndex(s, end + 1, length, false);
        }

        // Two-digit years are expanded: 94 becomes 1994 and 5 becomes 2005. A missing year stays
        // -1 and fails the 1601 check below.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (0 <= year && year < 70) {
            year += 2000;
        }

        if (year >= 1601) {
        } else {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (1 <= dayOfMonth && dayOfMonth < 32) {
        } else {
            throw new IllegalArgumentException( "Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException( "Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException( "Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException( "Failed requirement.");
        }
        // Non-lenient mode makes an impossible date such as day 31 of a 30-day month throw on
        // getTimeInMillis instead of rolling over. The numeric fields are YEAR, MONTH (zero-based,
        // hence month - 1), DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
        Calendar calendar = new GregorianCalendar(TimeZones.UTC);
        calendar.setLenient(false);
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * Projects the single column and reads it from the first row. Returns defaultValue when there
     * is no row, the value is SQL NULL or the query throws; the finally block closes the cursor
     * even on the early returns.
     */
    public static long queryLongColumn(Context context, Uri uri, String column, long defaultValue) {
        final ContentResolver resolver = context.getContentResolver();
        final String[] columns = {column};
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, columns, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            } else {
                return defaultValue;
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return defaultValue;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Same flow as queryLongColumn, but null stands for "no value" in every fallback case.
     */
    public static String queryStringColumn(Context context, Uri uri, String column) {
        final ContentResolver resolver = context.getContentResolver();
        final String[] columns = {column};
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, columns, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    public static boolean isUtf8CharStart(byte b) {
        // As signed bytes, 0xBF is -65, so this is true for ASCII (0x00–0x7F) and lead bytes
        // (0xC0–0xFF) and false for continuation bytes 0x80–0xBF. For example, 0x41 gives true,
        // 0x85 (-123) gives false and 0xE2 (-30) gives true.
        return b > (byte) 0xBF;
    }

    /**
     * Returns early when there is no config or it is disabled. Otherwise it sums the value L_2.i
     * gives for each ancestor that is a View, and calls holder.apply only when the sum differs
     * from the stored offset, so unchanged hierarchies do not reapply.
     */
    public static void updateElevationOffset(View view, ElevationHolder holder) {
        ElevationConfig config = holder.state.config;
        if (config == null || !config.enabled) {
            return;
        }
        float offset = 0f;
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            // Value unused; only the static field access is kept
            WeakHashMap viewMap = X_2.a;
            offset += L_2.i((View) p);
        }
        if (holder.state.offset != offset) {
            holder.state.offset = offset;
            holder.apply();
        }
    }

    /**
     * Writes nothing for a null binder, so absent fields take no space; the same null rule holds
     * for every section writer below.
     */
    public static void writeBinderSection(Parcel p, int key, IBinder binder) {
        if (binder == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        p.writeStrongBinder(binder);
        endParcelSection(p, sizePos);
    }

    public static void writeBundleSection(Parcel p, int key, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        p.writeBundle(bundle);
        endParcelSection(p, sizePos);
    }

    public static void writeByteArraySection(Parcel p, int key, byte[] val) {
        if (val == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        p.writeByteArray(val);
        endParcelSection(p, sizePos);
    }

    public static void writeParcelableSection(
            Parcel p, int key, Parcelable val, int parcelableFlags) {
        if (val == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        val.writeToParcel(p, parcelableFlags);
        endParcelSection(p, sizePos);
    }

    public static void writeStringSection(Parcel p, int key, String val) {
        if (val == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        p.writeString(val);
        endParcelSection(p, sizePos);
    }

    public static void writeStringArraySection(Parcel p, int key, String[] val) {
        if (val == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        p.writeStringArray(val);
        endParcelSection(p, sizePos);
    }

    public static void writeStringListSection(Parcel p, int key, List<String> val) {
        if (val == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        p.writeStringList(val);
        endParcelSection(p, sizePos);
    }

    /**
     * Section layout: the element count, then for each element either 0 for null or a length int
     * followed by that element's parcel bytes.
     */
    public static void writeParcelableArraySection(
            Parcel p, int key, Parcelable[] val, int parcelableFlags) {
        if (val == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        final int count = val.length;
        p.writeInt(count);
        for (int i = 0; i < count; i++) {
            Parcelable item = val[i];
            if (item == null) {
                p.writeInt(0);
            } else {
                // The placeholder is overwritten once the item's size is known, and the position
                // is then restored to the item's end so the next element follows it.
                int itemReserve = p.dataPosition();
                p.writeInt(1); // Reserve space for the item length.

                int itemStart = p.dataPosition();
                item.writeToParcel(p, parcelableFlags);
                int itemEnd = p.dataPosition();

                p.setDataPosition(itemReserve);
                p.writeInt(itemEnd - itemStart);
                p.setDataPosition(itemEnd);
            }
        }
        endParcelSection(p, sizePos);
    }

    /**
     * Same layout as writeParcelableArraySection, but items are written with flags 0 and each
     * element must be a Parcelable or the cast throws.
     */
    public static void writeParcelableListSection(
            Parcel p, int key, List val) {
        if (val == null) {
            return;
        }

        int sizePos = beginParcelSection(p, key);
        final int count = val.size();
        p.writeInt(count);
        for (int i = 0; i < count; i++) {
            Parcelable item = (Parcelable) val.get(i);
            if (item == null) {
                p.writeInt(0);
            } else {
                int itemReserve = p.dataPosition();
                p.writeInt(1); // Reserve space for the item length.

                int itemStart = p.dataPosition();
                item.writeToParcel(p, 0);
                int itemEnd = p.dataPosition();

                p.setDataPosition(itemReserve);
                p.writeInt(itemEnd - itemStart);
                p.setDataPosition(itemEnd);
            }
        }
        endParcelSection(p, sizePos);
    }

    public static void writeIntPair(Parcel p, int a, int b) {
        // Packs a into the low 16 bits and b into the high 16; a=3 and b=2 give 0x00020003. This
        // assumes a fits in 16 bits, since larger values overlap b's bits.
        int packed = a | (b << 16);
        p.writeInt(packed);
    }

    /**
     * Writes a header int with the key in the low 16 bits and all high bits set, then a zero size
     * placeholder. It returns the position just after the header, where the payload starts and
     * which endParcelSection needs.
     */
    public static int beginParcelSection(Parcel p, int key) {
        int writeKey = 0xffff0000 | key;
        p.writeInt(writeKey);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void endParcelSection(Parcel p, int sizePos) {
        // Seeks back 4 bytes to the size placeholder, writes the payload length, then returns to
        // the end. For example, a header at 100 puts the size at 104 and the payload at 108; a
        // payload ending at 120 stores 12.
        int end = p.dataPosition();
        p.setDataPosition(sizePos - 4);
        p.writeInt(end - sizePos);
        p.setDataPosition(end);
    }


    /**
     * From Android O, the platform tooltip is set through TooltipApi. Below O, a hovered handler
     * anchored to this view is cleared first. Empty text then hides a pending handler for this
     * view and removes the long-click and hover listeners; non-empty text constructs a new
     * TooltipHandler for the view.
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TooltipApi.setTooltipText(view, tooltipText);
        } else {
            TooltipHandler handler = TooltipHandler.hovered;
            if (handler != null && handler.anchor == view) {
                TooltipHandler.setCurrent(null);
            }
            if (TextUtils.isEmpty(tooltipText)) {
                handler = TooltipHandler.pending;
                if (handler != null && handler.anchor == view) {
                    handler.hide();
                }
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                new TooltipHandler(view, tooltipText);
            }
        }
    }

    /**
     * Copies the first min(newLength, array.length) values into a new array of newLength, padding
     * with zeros: {1,2,3} with 5 gives {1,2,3,0,0}, and with 2 gives {1,2}. A negative newLength
     * throws IllegalArgumentException.
     */
    public static float[] copyFloatArray(float[] array, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        } else {
            int arrayLength = array.length;
            if (arrayLength < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int length = Math.min(newLength, arrayLength);
            float[] result = new float[newLength];
            System.arraycopy(array, 0, result, 0, length);
            return result;
        }
    }

    /**
     * Each element is rebuilt through the PathDataNode copy constructor, so the returned array
     * does not share slots with source.
     */
    public static PathDataNode[] copyPathData(PathDataNode[] source) {
        PathDataNode[] copy = new PathDataNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathDataNode(source[i]);
        }
        return copy;
    }

    /**
     * Parsing errors from parsePathData propagate unwrapped; only failures while building the Path
     * get the pathData text attached.
     */
    public static Path createPathFromData(String pathData) {
        Path path = new Path();
        PathDataNode[] nodes = parsePathData(pathData);
        try {
            PathDataNode.nodesToPath(nodes, path);
        } catch (RuntimeException e) {
            // Catch the exception to add the pathData which caused the exception
            throw new RuntimeException("Error in parsing " + pathData, e);
        }
        return path;
    }

    /**
     * Splits pathData at letters other than e and E; each segment's first character is the command
     * and the rest holds its numbers. For example, "M10,20L30-5" gives M [10, 20] and L [30, -5].
     * The - before 5 ends 30 and is kept with the following number.
     */
    public static PathDataNode[] parsePathData(String pathData) {
        ArrayList<PathDataNode> list = new ArrayList<>();
        int start = 0;
        int end = 1;

        while (end < pathData.length()) {
            // Advance to the next command letter; 'e' and 'E' belong to numbers
            while (end < pathData.length()) {
                char c = pathData.charAt(end);
                // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies in 'A'..'Z', and likewise
                // for lowercase.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break;
                }
                end++;
            }
            // The data string between start and (end - 1) has a full node of information
            String nodeStr = pathData.substring(start, end).trim();
            if (!nodeStr.isEmpty()) {
                float[] params;
                char type;
                // Close commands take no parameters, so their text after the letter is not parsed.
                if (nodeStr.charAt(0) == 'z' || nodeStr.charAt(0) == 'Z') {
                    params = new float[0];
                } else {
                    try {
                        // The string length is an upper bound for the number of floats
                        float[] results = new float[nodeStr.length()];
                        int totalLength = nodeStr.length();
                        int count = 0;
                        int startPosition = 1;
                        // Numbers start after the command letter, at index 1. Each pass finds one
                        // number's end: a space or comma, a '-' that is neither first nor after an
                        // exponent, or a second '.', so "1.5.5" yields 1.5 and .5.
                        while (startPosition < totalLength) {
                            boolean isExponential = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            boolean endWithNegOrDot = false;
                            int endPosition;
                            for (endPosition = startPosition; endPosition < nodeStr.length(); endPosition++) {
                                boolean isPrevExponential = isExponential;
                                isExponential = false;
                                char currentChar = nodeStr.charAt(endPosition);
                                switch (currentChar) {
                                    case ' ':
                                    case ',':
                                        endOfNumber = true;
                                        break;
                                    case '-':
                                        // The negative sign following a 'e' or 'E' is not a separator.
                                        if (endPosition != startPosition && !isPrevExponential) {
                                            endOfNumber = true;
                                            endWithNegOrDot = true;
                                        }
                                        break;
                                    case '.':
                                        if (!seenDot) {
                                            seenDot = true;
                                        } else {
                                            // This is the second dot, and it is considered as a separator.
                                            endOfNumber = true;
                                            endWithNegOrDot = true;
                                        }
                                        break;
                                    case 'e':
                                    case 'E':
                                        isExponential = true;
                                        break;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }

                            // Empty tokens, such as those between ",," or after a trailing
                            // separator, are skipped instead of parsed.
                            if (startPosition < endPosition) {
                                results[count++] = Float.parseFloat(
                                        nodeStr.substring(startPosition, endPosition)
                                );
                            }

                            if (endWithNegOrDot) {
                                // Keep the '-' or '.' sign with next number.
                                startPosition = endPosition;
                            } else {
                                startPosition = endPosition + 1;
                            }
                        }
                        // Trims the oversized results buffer to the count actually parsed.
                        params = copyFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException(ScriptBuilder.concat("error in parsing \"", nodeStr, "\""), e);
                    }
                }

                type = nodeStr.charAt(0);
                list.add(new PathDataNode(type, params));
            }
            // The next segment starts at the command letter that ended this one.
            start = end;
            end++;
        }
        // Handle the last type value if it is not z or Z. e.g. "M"
        if ((end - start) == 1 && start < pathData.length()) {
            float[] params = new float[0];
            list.add(new PathDataNode(pathData.charAt(start), params));
        }
        return list.toArray(new PathDataNode[0]);
    }

    /**
     * With findDelimiter true this returns the first delimiter at or after currPos, which ends a
     * token. With false it returns the first non-delimiter, which starts one. Tab and printable
     * characters other than letters, digits and ':' are delimiters; other control characters and
     * anything at or above 127 count as token characters. It returns length when nothing matches.
     */
    public static int findDelimiterIndex(final String input, int currPos, final int length, boolean findDelimiter) {
        final boolean negate = !findDelimiter;
        while (currPos < length) {
            final char c = input.charAt(currPos);
            boolean isDelimiter = true;
            if ((c < 32 && c != 9) || c >= 127) {
                isDelimiter = false;
            } else if (('0' <= c && c < ':') || ('a' <= c && c < '{') || ('A' <= c && c < '[')) {
                isDelimiter = false;
            } else if (c == ':') {
                isDelimiter = false;
            }
            // negate flips the test: with findDelimiter false it returns at the first token
            // character, otherwise at the first delimiter. In "Sun, 06 Nov", scanning from 0 with
            // false returns 0, and from 1 with true returns 3, the comma.
            if (isDelimiter != negate) {
                return currPos;
            }
            currPos++;
        }
        return currPos; // Use currpos because the region end index is exclusive.
    }

    /**
     * Only 1 selects ScrollStrategy; any other value, including unknown ones, falls back to
     * DefaultStrategy.
     */
    public static Strategy createStrategy(int multiListStrategyAlgorithm) {
        switch (multiListStrategyAlgorithm) {
            case 1:
                return new ScrollStrategy();
            default:
                return new DefaultStrategy();
        }
    }
    /**
     * 删除目录及其下的所有文件
     */
    public static boolean deleteDirectory(String dir) {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = Lq.n(dir, File.separator);
        // Deletes depth-first: files are removed directly and subdirectories through recursion,
        // and the first failure stops the loop and returns false, leaving the remaining entries in
        // place. The directory itself is deleted only after all its entries are gone.
        File dirFile = new File(dir);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            System.out.println("删除目录失败：" + dir + "不存在！");
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            }
            //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i]
                        .getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            System.out.println("删除目录" + dir + "成功！");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param fileName 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String fileName) {
        // Returns false without deleting when the path is missing or is a directory; only regular
        // files are removed here.
        File file = new File(fileName);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                System.out.println("删除单个文件" + fileName + "成功！");
                return true;
            } else {
                System.out.println("删除单个文件" + fileName + "失败！");
                return false;
            }
        } else {
            System.out.println("删除单个文件失败：" + fileName + "不存在！");
            return false;
        }
    }

    /**
     * Returns one {name, path} JSON object for each regular file directly inside path, or null
     * when path is missing or cannot be listed. The substring spans the whole name, so name holds
     * the full file name.
     */
    public static JSONArray listFilesAsJson(String path) {
        File dirPath = new File(path);
        if (dirPath.exists()) {
            File[] files = dirPath.listFiles();
            if (files != null) {
                JSONArray list = new JSONArray();
                for (File file : files) {
                    if (file.isFile()) {
                        String name = file.getName();
                        String filePath = file.getAbsolutePath();
                        String displayName = file.getName().substring(0, name.length());
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("name", displayName);
                            jsonObject.put("path", filePath);
                            list.put(jsonObject);
                        } catch (Exception e) {
                        }
                    } else if (file.isDirectory()) {
                        listFilesAsJson(file.getAbsolutePath());
                    }
                }
                return list;
            }
        }

        return null;
    }

    /**
     * @param pathNodes1 original pathNodes
     * @param pathNodes2 pathNodes to be compared with
     * @return true if both arrays have the same length, node types and parameter counts
     */
    public static boolean samePathShape(PathDataNode[] pathNodes1, PathDataNode[] pathNodes2) {

        if (pathNodes1 == null || pathNodes2 == null) {
            return false;
        }

        if (pathNodes1.length != pathNodes2.length) {
            return false;
        }

        // Only types and parameter counts are compared, never the parameter values, so "M0,0" and
        // "M5,5" count as the same shape.
        for (int i = 0; i < pathNodes1.length; i ++) {
            if ((pathNodes1[i].type != pathNodes2[i].type) ||
                    (pathNodes1[i].params.length != pathNodes2[i].params.length)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The drag hooks below default to refusing drags, doing nothing and reporting zero sizes;
     * subclasses override those they need.
     */
    public boolean canDragView() {
        return false;
    }

    public void onEdgeTouchEnded() {
    }

    public void onEdgeDragStarted(int arg1, int arg2) {
    }

    public void onViewCaptured(View arg1, int arg2) {
    }

    public void onDragEnded() {
    }

    abstract public void onError(Throwable error);

    abstract public void onData(wd data);

    abstract public void onStateChanged(int newState);

    abstract public void onViewPositionChanged(View changedView, int top, int dy);

    abstract public void onViewReleased(View releasedChild, float xVel, float yVel);

    abstract public boolean tryCaptureView(View child, int pointerId);

    abstract public int clampViewPositionHorizontal(View child, int left);

    abstract public int clampViewPositionVertical(View arg1, int top);

    abstract public void onStart();

    abstract public void onStop();
    public int getViewWidth(View child) {
        return 0;
    }
    public int getScrollRange() {
        return 0;
    }

    public static int dpToPx(int dp) {
        // Uses the application context from CLApp.GetContext, not a caller's context; the int cast
        // truncates, so 10 dp at density 2.75 gives 27.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, CLApp.GetContext().getResources().getDisplayMetrics());
    }

    /**
     * Zero means "not yet read"; the first call to scaleByDensity stores the density, and later
     * calls reuse it whatever context they pass.
     */
    public static float cachedDensity = 0.0f;
    /**
     * Multiplies by the cached density and truncates: 16 at density 3.0 gives 48.
     */
    public static int scaleByDensity(float size, Context context) {
        if (AppUtils.cachedDensity == 0.0f) {
            AppUtils.cachedDensity = context.getResources().getDisplayMetrics().density;
        }
        return (int)(size * AppUtils.cachedDensity);
    }

    /**
     * Every value is read through getString, so nested objects and numbers come back as their
     * string forms. Returns null for empty input, invalid JSON or an object with no keys, because
     * the map is created only when the first key is seen.
     */
    public static HashMap jsonToMap(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObj = new JSONObject(jsonStr);
                Iterator<String> keys = jsonObj.keys();
                HashMap map = null;
                while (keys.hasNext()) {
                    if (null == map) {
                        map = new HashMap();
                    }
                    String key = keys.next();
                    String value = jsonObj.getString(key);
                    map.put(key, value);
                }
                return map;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
    /**
     * Keys are cast to String, so a map with any other key type throws ClassCastException, which
     * is caught and turned into null along with any JSON error.
     */
    public static String mapToJson(Map map) {
        if (null == map) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            Set<Map.Entry> entrySet = map.entrySet();
            for (Map.Entry entry : entrySet) {
                jsonObject.put((String) entry.getKey(), entry.getValue());
            }
            return jsonObject.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A ColorDrawable becomes a single-color list; from API 29, a ColorStateListDrawable returns
     * its own list; any other drawable yields null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Empty or null text shows nothing. Using the application context keeps the toast from holding
     * the caller's context, and the toast appears centered on screen.
     */
    public static void showToast(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Builds a proxy for the single interface clazz using AppUtils' class loader; the cast makes a
     * mismatch throw. A null handler returns null instead of a proxy.
     */
    public static Object newProxyInstance(Class clazz, InvocationHandler handler) {
        if (null == handler) {
            return null;
        }
        Object obj = Proxy.newProxyInstance(AppUtils.class.getClassLoader(), new Class[]{clazz}, handler);
        return clazz.cast(obj);
    }

    /**
     * Null is ignored. RuntimeExceptions from ScriptBuilder.close are rethrown, while checked
     * exceptions are discarded so the finally blocks of the query helpers cannot fail on close.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                ScriptBuilder.close(cursor);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }
        }
    }

    public static CoroutineContext withoutKey(Element element, Key key) {
        Intrinsics.e(key, "key");
        // Returns EmptyCoroutineContext.INSTANCE when Intrinsics.a holds for the element's key and
        // key, and otherwise returns the element itself unchanged.
        return Intrinsics.a(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static CoroutineContext addContext(Element element, CoroutineContext context) {
        Intrinsics.e(context, "context");
        // Combining is delegated entirely to Strategy.plus.
        return Strategy.plus(element, context);
    }

}
