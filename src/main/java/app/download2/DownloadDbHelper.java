/*
 * Multi-purpose holder whose kind, fixed at construction, decides what data and cache hold and
 * which methods apply. As a download store, data is a DownloadOpenHelper: each synchronized query
 * opens a database, keeps it in cache so the finally block can close it, and reports failure as
 * -1, null or nothing. As a slot index, data is an int array where -1 marks an empty slot, and
 * cache is a list of SpanItem whose positions follow inserts and removals. As a holder tracker,
 * data maps ItemHolder to pooled HolderRecord flags and cache is a SparseStore. Methods cast data
 * and cache without checking kind, so each must be called only on a helper of the matching role.
 */
package app.download2;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.cardview.widget.CardView;
import androidx.core.view.w_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Lq;

import app.api.StatusException;
import app.collection.IndexedMap;
import app.collection.SparseMarkers;
import app.collection.SparseStore;
import app.completion.ResultSink;
import app.constraint.StringHelper;
import app.constraint.WeightedVariable;
import app.downloadengine.DownloadConfig;
import app.downloadengine.DownloadOpenHelper;
import app.recycler.HolderRecord;
import app.recycler.ItemHolder;
import app.recycler.SpanItem;
import app.registry.ClassPairEntry;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Shared holder whose {@code kind} decides what {@code data} and {@code cache} contain
 * (database helper and open database, index arrays, holder records, listener maps, ...).
 */
public final class DownloadDbHelper {
    /**
     * getInstance throws until this is set, and nothing in this class assigns it.
     */
    public static DownloadDbHelper instance = null;

    /**
     * Also picks the toString branch: 2 prints the parameter list, 7 prints nine weights.
     */
    public final int kind;
    /**
     * Role-dependent: open helper, int slot array, IndexedMap, ArrayList of keys or parameters,
     * Intent, or a synchronized weak map.
     */
    public Object data;
    /**
     * Role-dependent; every database method overwrites it with the SQLiteDatabase it has just
     * opened.
     */
    public Object cache;
    // Kind 9: one EXT-X-MAP tag line and the URI of its initialization section.
    public Object line;
    public Object uri;

    /**
     * data stays null here; the slot methods treat a null array as absent, and ensureCapacity
     * allocates one on first use.
     */
    public DownloadDbHelper(int type, Object value) {
        this.kind = type;
        this.cache = value;
    }

    /**
     * The boolean only selects this overload, so data and cache both start null.
     */
    public DownloadDbHelper(int type, boolean ignored) {
        this.kind = type;
    }

    /**
     * Kind 4 gets the key list and registry map, and kind 6 gets the IndexedMap and SparseStore
     * pair. Every other kind, listed or not, gets two synchronized WeakHashMaps, whose entries go
     * away once their keys are unreachable; notifyListeners copies them under their own locks.
     */
    public DownloadDbHelper(int type) {
        this.kind = type;
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
            default:
                this.data = DesugarCollections.synchronizedMap(new WeakHashMap());
                this.cache = DesugarCollections.synchronizedMap(new WeakHashMap());
                break;
            case 4:
                this.data = new ArrayList();
                this.cache = new HashMap();
                break;
            case 6:
                this.data = new IndexedMap(0);
                this.cache = new SparseStore();
                break;
        }
    }

    /**
     * Parameter-list role: cache is the object whose simple class name heads toString, and data
     * collects the formatted entries.
     */
    public DownloadDbHelper(Object obj) {
        this.kind = 2;
        this.cache = obj;
        this.data = new ArrayList();
    }

    /**
     * Kind 0 pairs an Intent with its Bundle.
     */
    public DownloadDbHelper(Intent intent, Bundle bundle) {
        this.kind = 0;
        this.data = intent;
        this.cache = bundle;
    }

    /**
     * Fails fast with a RuntimeException instead of returning null when instance is unset.
     */
    public static DownloadDbHelper getInstance() {
        DownloadDbHelper current = instance;
        if (current != null) {
            return current;
        } else {
            throw new RuntimeException("DB is not init");
        }
    }

    /**
     * Appends one entry built from key and the text of value for toString; String.valueOf turns a
     * null value into "null". Requires data to be the ArrayList created by the kind 2 constructor.
     */
    public void addParam(Object value, String key) {
        String format = Lq.o(key, "=", String.valueOf(value));
        ArrayList params = (ArrayList) this.data;
        params.add(format);
    }

    /**
     * Takes one stored info for holder and clears its bit. Returns null when holder has no record
     * or the requested bit is not set. Once neither bit 4 nor bit 8 is left, the record is removed
     * and recycled. Example: flags 12 with flag 4 leaves 8, so preInfo is returned and the record
     * stays; a later call with 8 leaves 0, returns postInfo and releases the record.
     */
    public w_2 consumeCallback(ItemHolder holder, int flag) {
        IndexedMap records = (IndexedMap) this.data;
        int index = records.indexOf(holder);
        if (index >= 0) {
            HolderRecord record = (HolderRecord) records.valueAt(index);
            if (record != null) {
                int flags = record.flags;
                if ((flags & flag) != 0) {
                    int remaining = flags & (~flag);
                    record.flags = remaining;
                    w_2 info;
                    // 4 selects the pre-layout info, 8 the post-layout info
                    if (flag == 4) {
                        info = record.preInfo;
                    } else if (flag == 8) {
                        info = record.postInfo;
                    } else {
                        // Reached only when flag shares a set bit with flags but is neither 4 nor
                        // 8, for example 1; that bit has already been cleared above.
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    // 12 is the 4|8 mask. The record is emptied before release so that a pooled
                    // record carries no stale infos into its next use.
                    if ((remaining & 12) == 0) {
                        records.removeAt(index);
                        record.flags = 0;
                        record.preInfo = null;
                        record.postInfo = null;
                        HolderRecord.pool.release(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Creates and registers a pooled record on first use, then stores the post info and sets bit
     * 8; existing flags and preInfo are kept.
     */
    public void setPostAction(ItemHolder holder, w_2 callback) {
        IndexedMap records = (IndexedMap) this.data;
        HolderRecord record = (HolderRecord) records.get(holder);
        if (record == null) {
            record = HolderRecord.obtain();
            records.put(holder, record);
        }
        record.postInfo = callback;
        record.flags |= 8;
    }

    /**
     * The SparseStore scan runs from the end and marks only the highest matching slot as DELETED.
     * It sets garbage so the store compacts later, and skips slots that are already marked. The
     * IndexedMap record is then removed and recycled as in consumeCallback.
     */
    public void removeEntry(ItemHolder holder) {
        SparseStore store = (SparseStore) this.cache;
        int index = store.size() - 1;
        while (true) {
            if (index < 0) {
                break;
            } else if (holder != store.valueAt(index)) {
                index--;
            } else {
                Object[] values = store.values;
                Object current = values[index];
                Object deleted = SparseMarkers.DELETED;
                if (current != deleted) {
                    values[index] = deleted;
                    store.garbage = true;
                }
                break;
            }
        }
        HolderRecord record = (HolderRecord) ((IndexedMap) this.data).remove(holder);
        if (record != null) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            HolderRecord.pool.release(record);
        }
    }

    /**
     * Opens length empty slots at position. Later entries shift right, entries pushed past the end
     * are dropped, and SpanItems at or after position move up by length. Nothing happens when the
     * array is null or position is outside it. Example: capacity 11 holding [5,6,7,-1,...],
     * insertSlots(1,2) gives [5,-1,-1,6,7,-1,...].
     */
    public void insertSlots(int position, int length) {
        int[] slots = (int[]) this.data;
        if (slots != null && position < slots.length) {
            int end = position + length;
            // Grow first so the gap fits; the array may be replaced, which is why data is read
            // again below.
            ensureCapacity(end);
            int[] grown = (int[]) this.data;
            System.arraycopy(grown, position, grown, end, (grown.length - position) - length);
            Arrays.fill((int[]) this.data, position, end, -1);
            List list = (ArrayList) this.cache;
            if (list != null) {
                // Scanned backwards to match removeSlots; here only positions change.
                for (int size = list.size() - 1; size >= 0; size--) {
                    SpanItem slot = (SpanItem) ((ArrayList) this.cache).get(size);
                    int slotPosition = slot.position;
                    if (slotPosition >= position) {
                        slot.position = slotPosition + length;
                    }
                }
            }
        }
    }

    /**
     * Deletes length slots from position by shifting the tail left and refilling the last length
     * entries with -1. SpanItems inside the removed range are dropped, and those after it move
     * back by length. Example: [5,6,7,8,...] with removeSlots(1,2) gives [5,8,...], and a SpanItem
     * at 3 moves to 1.
     */
    public void removeSlots(int position, int length) {
        int[] slots = (int[]) this.data;
        if (slots != null && position < slots.length) {
            int end = position + length;
            ensureCapacity(end);
            int[] grown = (int[]) this.data;
            System.arraycopy(grown, end, grown, position, (grown.length - position) - length);
            int[] current = (int[]) this.data;
            // Uses the current length because ensureCapacity may have grown the array.
            Arrays.fill(current, current.length - length, current.length, -1);
            List list = (ArrayList) this.cache;
            if (list != null) {
                // Iterating from the end keeps indices valid while items are removed.
                for (int size = list.size() - 1; size >= 0; size--) {
                    SpanItem slot = (SpanItem) ((ArrayList) this.cache).get(size);
                    int slotPosition = slot.position;
                    if (slotPosition >= position) {
                        if (slotPosition < end) {
                            ((ArrayList) this.cache).remove(size);
                        } else {
                            slot.position = slotPosition - length;
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes index requestedCapacity valid. A null array becomes max(request,10)+1 slots, for
     * example 11 for a request of 3. Otherwise the length doubles until it exceeds the request,
     * for example 11 becomes 22 for 15. Old values are copied and new slots are filled with -1.
     */
    public void ensureCapacity(int requestedCapacity) {
        int[] slots = (int[]) this.data;
        if (slots == null) {
            this.data = new int[Math.max(requestedCapacity, 10) + 1];
            Arrays.fill((int[]) this.data, -1);
            return;
        }
        if (requestedCapacity >= slots.length) {
            int length = slots.length;
            while (length <= requestedCapacity) {
                length *= 2;
            }
            int[] grown = new int[length];
            this.data = grown;
            System.arraycopy(slots, 0, grown, 0, slots.length);
            int[] current = (int[]) this.data;
            Arrays.fill(current, slots.length, current.length, -1);
        }
    }

    /**
     * Empties every slot but keeps the array's size, and drops the SpanItem list entirely.
     */
    public void clearIndices() {
        int[] slots = (int[]) this.data;
        if (slots != null) {
            Arrays.fill(slots, -1);
        }
        this.cache = null;
    }

    /**
     * Stores the request headers as a JSON object string, or as an empty string when request is
     * null, and stores a null suffix as empty. It inserts the row with a local-time timestamp,
     * then reads the _ID back by ident, url and name. Returns the id of whichever matching row the
     * query yields first, or -1 when no row matches or any step throws.
     */
    public synchronized int insertDownload(int type, int category, int format, String name, String suffix, String url, String web, long length, String ident, int threadNum, Map request) {
        int id;
        try {
            JSONObject json = null;
            if (request != null) {
                json = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) request.entrySet()) {
                    json.put((String) entry.getKey(), entry.getValue());
                }
            }
            String requestJson = json != null ? json.toString() : "";
            if (suffix == null) {
                suffix = "";
            }
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            // Kept in cache so that finally can close it; synchronized stops concurrent calls on
            // this helper from replacing each other's handle.
            this.cache = readableDatabase;
            readableDatabase.execSQL("INSERT INTO download (type,category,format,name,suffix,url,web,length,ident,threadnum, request,timestamp)VALUES(?,?,?,?,?,?,?,?,?,?,?,datetime('now','localtime'))", new Object[]{Integer.valueOf(type), Integer.valueOf(category), Integer.valueOf(format), name, suffix, url, web, Long.valueOf(length), ident, Integer.valueOf(threadNum), requestJson});
            Cursor cursor = ((SQLiteDatabase) this.cache).rawQuery("SELECT * FROM download WHERE ident=? AND url=? AND name=?", new String[]{ident, url, name});
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getInt(cursor.getColumnIndex("_ID"));
                cursor.close();
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                id = -1;
            }
        } catch (Exception unused) {
            return -1;
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
        return id;
    }

    /**
     * Renames the row with this _ID; an unknown id updates nothing, and errors are swallowed.
     */
    public synchronized void updateName(int id, String name) {
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            readableDatabase.execSQL("UPDATE download SET name=? WHERE _ID=?", new Object[]{name, Integer.valueOf(id)});
        } catch (Exception unused) {
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
    }

    /**
     * Sets complete=1 and refreshes the timestamp. queryById then reports the row as complete, and
     * deleteCompleted removes it.
     */
    public synchronized void markComplete(int id) {
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            readableDatabase.execSQL("UPDATE download SET complete=1,timestamp=datetime('now','localtime') WHERE _ID=?", new Object[]{Integer.valueOf(id)});
        } catch (Exception unused) {
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
    }

    /**
     * Overwrites length for the _ID; queryById returns it as DownloadConfig.length.
     */
    public synchronized void updateLength(int id, long length) {
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            readableDatabase.execSQL("UPDATE download SET length=? WHERE _ID=?", new Object[]{Long.valueOf(length), Integer.valueOf(id)});
        } catch (Exception unused) {
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
    }

    /**
     * Sets dlmoved=1 on every row with this ident, which queryDlMoved then reports. The follow-up
     * query only opens and closes a cursor, and errors are printed, not rethrown.
     */
    public synchronized void markDlMoved(String ident) {
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            readableDatabase.execSQL("UPDATE download SET dlmoved=? WHERE ident=?",
                    new Object[]{Integer.valueOf(1), ident});
            Cursor cursor = ((SQLiteDatabase) this.cache).rawQuery(
                    "SELECT * FROM download WHERE dlmoved=? AND ident=?",
                    new String[]{String.valueOf(1), ident});
            if (cursor == null) {
                return;
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
    }

    /**
     * Walks keys in first-request order and collects each target class once. An entry matches when
     * its sourceClass is sourceClass or a supertype of it, and its targetClass is targetClass or a
     * subtype of it. Example: an Object→String entry matches sourceClass Integer with targetClass
     * CharSequence. Keys without a list are skipped.
     */
    public synchronized ArrayList findAssignable(Class sourceClass, Class targetClass) {
        ArrayList result;
        result = new ArrayList();
        ArrayList keys = (ArrayList) this.data;
        int size = keys.size();
        for (int index = 0; index < size; index++) {
            Object key = keys.get(index);
            List list = (List) ((HashMap) this.cache).get((String) key);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ClassPairEntry next = (ClassPairEntry) it.next();
                    if (next.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(next.targetClass) && !result.contains(next.targetClass)) {
                        result.add(next.targetClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the live list for key, creating it and recording the key's position on first
     * request. Entries added to the returned list are what findAssignable scans.
     */
    public synchronized List getListFor(String key) {
        List list;
        if (!((ArrayList) this.data).contains(key)) {
            ((ArrayList) this.data).add(key);
        }
        list = (List) ((HashMap) this.cache).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.cache).put(key, list);
        }
        return list;
    }

    /**
     * -2 is ~1, so only bit 1 is cleared. The record stays registered even if its flags reach 0.
     */
    public void clearPendingFlag(ItemHolder holder) {
        HolderRecord record = (HolderRecord) ((IndexedMap) this.data).get(holder);
        if (record == null) {
            return;
        }
        record.flags &= -2;
    }

    /**
     * Builds a DownloadConfig from the row with this _ID. The request column's JSON object is
     * turned back into a string map through getString, and an empty column gives an empty map.
     * Returns null when no row matches or when reading or parsing throws.
     */
    public synchronized DownloadConfig queryById(int id) {
        DownloadConfig downloadConfig;
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            Cursor cursor = ((SQLiteDatabase) this.cache).rawQuery(
                    "SELECT * FROM download WHERE _ID = ?",
                    new String[]{String.valueOf(id)});
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }
            downloadConfig = new DownloadConfig();
            downloadConfig.id = cursor.getInt(cursor.getColumnIndex("_ID"));
            downloadConfig.type = cursor.getInt(cursor.getColumnIndex("type"));
            downloadConfig.category = cursor.getInt(cursor.getColumnIndex("category"));
            downloadConfig.format = cursor.getInt(cursor.getColumnIndex("format"));
            downloadConfig.name = cursor.getString(cursor.getColumnIndex("name"));
            downloadConfig.suffix = cursor.getString(cursor.getColumnIndex("suffix"));
            downloadConfig.length = cursor.getLong(cursor.getColumnIndex("length"));
            downloadConfig.url = cursor.getString(cursor.getColumnIndex("url"));
            downloadConfig.web = cursor.getString(cursor.getColumnIndex("web"));
            downloadConfig.ident = cursor.getString(cursor.getColumnIndex("ident"));
            downloadConfig.threadNum = cursor.getInt(cursor.getColumnIndex("threadnum"));
            downloadConfig.complete = cursor.getInt(cursor.getColumnIndex("complete")) != 0;
            String request = cursor.getString(cursor.getColumnIndex("request"));
            // Closed before JSON parsing, so a parse failure leaves no cursor open.
            cursor.close();
            HashMap headers = new HashMap();
            downloadConfig.request = headers;
            if (!TextUtils.isEmpty(request)) {
                JSONObject json = new JSONObject(request);
                Iterator<String> keyIterator = json.keys();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    downloadConfig.request.put(key, json.getString(key));
                }
            }
        } catch (Exception unused) {
            return null;
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
        return downloadConfig;
    }

    /**
     * Removes every row whose complete flag is set by markComplete.
     */
    public synchronized void deleteCompleted() {
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            readableDatabase.execSQL("DELETE FROM download WHERE complete != 0");
        } catch (Exception unused) {
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
    }

    public synchronized void deleteById(int id) {
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            readableDatabase.execSQL("DELETE FROM download WHERE _ID=?", new Object[]{Integer.valueOf(id)});
        } catch (Exception unused) {
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
    }

    /**
     * Removes every row with this ident, not just one.
     */
    public synchronized void deleteByIdent(String ident) {
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            readableDatabase.execSQL("DELETE FROM download WHERE ident=?", new Object[]{ident});
        } catch (Exception unused) {
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
    }

    /**
     * Returns dlmoved of the last row the query yields for ident, because the loop overwrites
     * moved on each row. Returns -1 when there is no row or on error.
     */
    public synchronized int queryDlMoved(String ident) {
        int moved = -1;
        try {
            SQLiteDatabase readableDatabase = ((DownloadOpenHelper) this.data).getReadableDatabase();
            this.cache = readableDatabase;
            Cursor cursor = ((SQLiteDatabase) this.cache).rawQuery("SELECT * FROM download WHERE ident = ?", new String[]{ident});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    moved = cursor.getInt(cursor.getColumnIndex("dlmoved"));
                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
            return moved;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            ((SQLiteDatabase) this.cache).close();
        }
    }

    /**
     * Both maps are copied under their own locks, and the copies are then iterated with no lock
     * held, so dispatch neither blocks other writers nor is disturbed by their changes. An entry
     * is signalled when force is set or its Boolean value is true. In the cache map, the key is a
     * ResultSink and is failed with a StatusException wrapping status.
     */
    public void notifyListeners(boolean force, Status status) {
        HashMap map;
        synchronized ((Map) this.data) {
            map = new HashMap((Map) this.data);
        }
        HashMap map2;
        synchronized ((Map) this.cache) {
            map2 = new HashMap((Map) this.cache);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            if (force || ((Boolean) entry2.getValue()).booleanValue()) {
                ((ResultSink) entry2.getKey()).setFailure(new StatusException(status));
            }
        }
    }

    /**
     * Kind 2 gives cache's simple class name followed by the parameter entries in braces,
     * separated by ", " with none after the last. Kind 7 gives "[ " plus the first nine weights,
     * each followed by a space, then "] " and the object's own text; null data gives "[ ] null".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                StringBuilder builder = new StringBuilder(100);
                builder.append(cache.getClass().getSimpleName()).append('{');
                ArrayList params = (ArrayList) data;
                for (int index = 0, total = params.size(); index < total; index++) {
                    builder.append((String) params.get(index));
                    if (index < total - 1)
                        builder.append(", ");
                }
                builder.append('}');
                return builder.toString();
            case 7:
                String text = "[ ";
                if (data != null) {
                    for (int index = 0; index < 9; index++) {
                        text = StringHelper.builderOf(text).append(((WeightedVariable) data).weights[index]).append(" ").toString();
                    }
                }
                return text + "] " + (WeightedVariable) this.data;
            default:
                return super.toString();
        }
    }

    /**
     * cache must hold the CardView. The four values are stored in its d rectangle, then each value
     * plus the matching edge of c is passed to CardView.a.
     */
    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.cache;
        cardView.d.set(left, top, right, bottom);
        Rect rect = cardView.c;
        CardView.a(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }
}
