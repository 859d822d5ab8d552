/*
 * Bundles many unrelated callbacks into one class whose two untyped slots, primary and secondary,
 * are cast to whatever each entry point expects; kind picks a branch only in the constructors,
 * onItemClick, refresh, toString and p. The largest path starts in k, which inspects an HTTP
 * response: a playlist goes to parseHlsPlaylist, which may probe a variant with a second request,
 * while audio or sniffed media becomes a DownloadInfo handed to the DownloadCenter in secondary.
 * Other methods handle download-list menu choices, action-mode delegation, queries on a
 * WorkDatabase_Impl, a keyed list with least-recent polling, window-inset padding, digest caching,
 * emoji spans and transport-backend lookup from service metadata. Callers must build an instance
 * with the constructor and kind that fill the slots a method casts, or the cast throws
 * ClassCastException.
 */
package app.handlers;

import C2.E_2;
import C2.F_2;
import C2.T_2;
import C2.U_2;
import C2.q_2;
import C2.z_2;

import M.h_2;

import U1.K0_2;
import U1.L0_2;
import U1.M0_2;
import U1.N0_2;
import U1.o;

import X1.G_2;
import X1.K;
import X1.w_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.E0_2;
import androidx.core.view.J_2;
import androidx.core.view.X_2;
import androidx.core.view.f0_2;
import androidx.core.view.x_2;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.t_2;
import androidx.emoji2.text.u_2;
import androidx.emoji2.text.y_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.A8;
import com.google.android.gms.internal.ads.V7;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.y0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r_2;

import eddy.base.common.AdsInitializer;
import eddy.base.common.AdsReadyListener;
import eddy.base.common.BaseActivity;
import eddy.base.common.BaseFragment;
import eddy.base.common.ConsentController;
import eddy.base.common.ItemClickCallback;
import eddy.base.common.ListDialog;
import eddy.base.common.MenuItem2;
import eddy.base.media.CLAudioPlayer;

import app.ads.DownloadCallback;
import app.ads.DownloadListFragment;
import app.ads.OwnerHolder;
import app.click.TaskItem;
import app.webview.compat.DelegatingAdapter;
import tabs.TabHolder;
import app.click.DownloadItem;
import app.click.MultiHandler;
import app.download.DownloadCenter;
import app.download.DownloadInfo;
import app.download.HttpRecord;
import app.download.KeyValueFlag;
import app.download2.DownloadDbHelper;
import app.downloadengine.DownloadExecutor;
import app.http.MediaUtils;
import app.ui.InputDialog;
import app.ui.MessageDialog2;
import app.ui.Refreshable;
import app.util2.AppUtils;

import f.B_2;
import f.L_2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k1.p_2;

import video.download.tube.player.browse.blion.R;
import video.download.tube.player.browse.blion.primary.AcyMain;

import app.handlers.e_2;

// Several small callbacks share this class; kind selects the behaviour of an instance.
public final class GeneralAdapter implements k2.a_2, e4.d_2, T_2, Refreshable, ItemClickCallback, x_2, Y1.d_2, m_2, ah, j.a_2, p_2 {
    /**
     * Fixed at construction; every method that switches on it sends any unlisted value to its
     * default branch.
     */
    public final int kind;
    /**
     * Holds whatever the entry point needs, such as a context, an HttpRecord, a list head node, a
     * WorkDatabase_Impl or a Rect; i() replaces it on first use with the text wrapper it builds.
     */
    public Object primary;
    /**
     * Second untyped slot; loadBackendFactory also uses it as a cache, filling it with the backend
     * map on its first call.
     */
    public Object secondary;

    /**
     * Kind 26 keeps a list and the application context for createConsentState. Kind 5 keeps only
     * the context. Every other kind builds an AppSetClient and shares the one e_2 instance.
     */
    public GeneralAdapter(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                primary = new ArrayList();
                // createConsentState later casts this slot to Context and primary to the list, so
                // both must stay as set here.
                secondary = context.getApplicationContext();
                break;
            case 5:
                secondary = null;
                primary = context;
                break;
            default:
                n2.f_2 factory = n2.f_2.b;
                primary = new AppSetClient(context, factory);
                // Locking on the e_2 class object means the shared instance is created once even
                // when several threads construct adapters at the same time; every later instance
                // reuses it.
                synchronized (e_2.class) {
                    // The shared instance is always built from the application context, whatever
                    // context the first caller passed.
                    if (e_2.e == null) e_2.e = new e_2(context.getApplicationContext());
                    secondary = e_2.e;
                }
                break;
        }
    }

    /**
     * Stores both slots as given without checks; note that secondary comes first in this
     * signature.
     */
    public GeneralAdapter(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Same as the three-argument constructor with primary first; marker is not read and only keeps
     * the two signatures apart.
     */
    public GeneralAdapter(Object primary, Object secondary, int kind, boolean marker) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both branches keep the database in primary and differ only in the number passed to S0.b_2: 6
     * for kind 15, 1 for every other kind.
     */
    public GeneralAdapter(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.primary = database;
                this.secondary = new S0.b_2(database, 6);
                break;
            default:
                this.primary = database;
                this.secondary = new S0.b_2(database, 1);
                break;
        }
    }

    /**
     * Kind is fixed at 11, the branch of p that merges child insets; the Rect in primary is reused
     * as scratch space on every call.
     */
    public GeneralAdapter(ViewPager pager) {
        this.kind = 11;
        this.secondary = pager;
        this.primary = new Rect();
    }

    /**
     * Kind 18 leaves both slots null. Kind 22 sets up the head node and key map used by putEntry,
     * pollLeastRecent, getRecent and toString. Kind 25 fills primary with the X1.x_2 read by
     * getCachedDigest and secondary with the object computeDigest borrows from. Any other kind
     * gets two Rects.
     */
    public GeneralAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                break;
            case 22:
                this.primary = new e1.c_2(null);
                this.secondary = new HashMap();
                break;
            case 25:
                this.primary = new X1.x_2(3, 1000L);
                this.secondary = x1.c_2.a(10, new f1.h_2(0));
                break;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it: the cast to T is erased, so
     * the throw compiles and the RuntimeException return type is never actually produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public y0_2 createConsentState() {
        // True at once when z_2.c() returns true; otherwise true only if the list in primary
        // contains the value z_2.a derives from the stored context, so with an empty list only
        // z_2.c() can make it true.
        boolean shouldShowForm = z_2.c() ? true : ((ArrayList) this.primary).contains(z_2.a((Context) this.secondary));
        return new y0_2(shouldShowForm, this);
    }

    /**
     * Builds a w_2 from the context in primary and the string in secondary and calls j() on it;
     * SUCCESS is returned as soon as j() returns, and only an exception from it changes the
     * outcome.
     */
    @Override
    public Y1.l_2 o(String action) {
        G_2 g_2 = K.l;
        K k8 = T1.n_2.C.c;
        Context context = (Context) this.primary;
        String adUnitId = (String) this.secondary;
        new w_2(context, adUnitId, action, null).j();
        return Y1.l_2.SUCCESS;
    }

    /**
     * On success every UserInfoBean in the list gets the same current time in f and is passed to
     * r_2.a with true; on failure the list is left untouched.
     */
    @Override
    public void a(boolean success, String errorMessage) {
        if (success) {
            al.c("[UserInfo] Successfully uploaded user info.");
            long now = System.currentTimeMillis();
            for (UserInfoBean userInfoBean : (List<UserInfoBean>) this.primary) {
                userInfoBean.f = now;
                r_2.a((r_2) this.secondary, userInfoBean, true);
            }
        }
    }

    /**
     * The chosen action arrives as item.iconRes. Kind 9 acts on a running download, kind 8 on the
     * list as a whole and the default branch on a finished file; ids outside the handled range do
     * nothing except the dismiss that kind 8 always performs.
     */
    @Override
    public void onItemClick(ListDialog dialog, MenuItem2 item) {
        switch (this.kind) {
            case 9: {
                DownloadItem task = (DownloadItem) this.primary;
                OwnerHolder ownerHolder = (OwnerHolder) this.secondary;
                int id = item.iconRes;
                // Ids 1, 3 and 6 all close the fragment's progress dialog; 1 stops and 3 cancels
                // the task first.
                if (id == 1) {
                    task.task.task.stop();
                    ownerHolder.fragment.progressDialog.dismiss();
                } else if (id == 2) {
                    DownloadListFragment fragment = ownerHolder.fragment;
                    BaseFragment listener = ownerHolder.fragment;
                    fragment.progressDialog.dismiss();
                    // Restarting is held back behind a MessageDialog2 warning when c_2.g() is true
                    // and c_2.f on the activity returns 2; the dialog's handler wraps this adapter
                    // so it can act on the answer. In all other cases the task starts at once.
                    if (com.bumptech.glide.c_2.g() && com.bumptech.glide.c_2.f(listener.activity) == 2) {
                        MessageDialog2 warningDialog = new MessageDialog2(listener.activity, new I0.k_2(12, this));
                        warningDialog.setMessage(listener.activity.getString(R.string.mobile_data_warning));
                        warningDialog.show();
                    } else {
                        task.task.task.start();
                    }
                } else if (id == 3) {
                    task.task.task.cancel();
                    ownerHolder.fragment.progressDialog.dismiss();
                } else if (id == 4) {
                    DownloadListFragment listFragment = ownerHolder.fragment;
                    BaseFragment baseFragment2 = ownerHolder.fragment;
                    listFragment.progressDialog.dismiss();
                    // The share text wraps the task name and a store details link for this package
                    // between [[[ and ]]], e.g. a task named song yields song[[[ followed by the
                    // share string, two spaces, the link and ]]].
                    String appShareContent = task.task.name + "[[[" + baseFragment2.activity.getString(R.string.share_app_text) + "  http://play.google.com/store/apps/details?id=" + baseFragment2.activity.getPackageName() + "]]]";
                    com.bumptech.glide.c_2.p(baseFragment2.activity, appShareContent);
                } else if (id == 5) {
                    ownerHolder.fragment.progressDialog.dismiss();
                    // Copies the name and URL joined by " <> ", so name clip with URL u gives
                    // "clip <> u".
                    String url = task.task.name + " <> " + task.task.url;
                    com.bumptech.glide.c_2.m(ownerHolder.fragment.activity, url);
                } else if (id == 6) {
                    ownerHolder.fragment.progressDialog.dismiss();
                }


                break;
            }
            case 8: {
                DownloadCallback callback = (DownloadCallback) this.secondary;
                // The list dialog closes before either choice runs, and also for any other id.
                dialog.dismiss();
                int id2 = item.iconRes;
                if (id2 == 1) {
                    // Opens the system directory picker; the result returns under request code
                    // 9981 to the T0.f_2 bridge, which holds this adapter.
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    BaseActivity baseActivity = (BaseActivity) callback.list.activity;
                    T0.f_2 bridge = new T0.f_2(11, this);
                    baseActivity.startActivityForResultWithListener(intent, 9981, bridge);
                } else if (id2 == 2) {
                    // Deleting everything waits for confirmation; MultiHandler(9, this) receives
                    // the dialog's answer.
                    MessageDialog2 msgDialog = new MessageDialog2(callback.list.activity, new MultiHandler(9, this));
                    msgDialog.setMessage(callback.list.activity.getString(R.string.delete_all_confirm));
                    msgDialog.show();
                }


                break;
            }
            default: {
                OwnerHolder ownerHolder = (OwnerHolder) this.secondary;
                DownloadItem task = (DownloadItem) this.primary;
                int id = item.iconRes;
                if (id == 1) {
                    // The rename dialog is seeded with the current name; text is always set, while
                    // the input view is filled only if it already exists.
                    InputDialog fileNameDialog = new InputDialog(ownerHolder.fragment.activity, new MultiHandler(11, this));
                    String oldFilename = task.task.name;
                    fileNameDialog.text = oldFilename;
                    TextView textView = fileNameDialog.input;
                    if (textView != null) {
                        textView.setText(oldFilename);
                    }
                    fileNameDialog.show();
                    dialog.dismiss();
                } else if (id == 2) {
                    dialog.dismiss();
                    // Same directory picker as kind 8 with the same request code 9981, but the
                    // result goes to an I0.k_2 bridge instead.
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    BaseActivity baseActivity = (BaseActivity) ownerHolder.fragment.activity;
                    I0.k_2 bridge = new I0.k_2(14, this);
                    baseActivity.startActivityForResultWithListener(intent, 9981, bridge);
                } else if (id == 3) {
                    // The database row goes first, then the file. The file name is name plus
                    // suffix, or with an empty suffix an extension picked from format 1101 to 1108
                    // (1106 gives .acc, 1107 .aac); an unknown format adds nothing, so name song
                    // with format 1102 and no suffix becomes song.m4a.
                    DownloadDbHelper.getInstance().deleteById(task.task.id);
                    String fileExt;
                    if (task.task.suffix.isEmpty()) {
                        switch (task.task.format) {
                            case 1101:
                                fileExt = ".mp3";
                                break;
                            case 1102:
                                fileExt = ".m4a";
                                break;
                            case 1103:
                                fileExt = ".ogg";
                                break;
                            case 1104:
                                fileExt = ".wav";
                                break;
                            case 1105:
                                fileExt = ".flac";
                                break;
                            case 1106:
                                fileExt = ".acc";
                                break;
                            case 1107:
                                fileExt = ".aac";
                                break;
                            case 1108:
                                fileExt = ".mp4";
                                break;
                            default:
                                fileExt = "";
                        }
                    } else {
                        fileExt = task.task.suffix;
                    }
                    File file = new File(DownloadExecutor.downloadDir, task.task.name + fileExt);
                    // Player and file are compared by string form of their URIs; only a match
                    // clears the title, replaces any pending message 5 with a fresh one and hides
                    // the player (8 is View.GONE).
                    CLAudioPlayer audioPlayer = CLAudioPlayer.instance;
                    if (audioPlayer != null) {
                        Uri uri = audioPlayer.mediaUri;
                        if (uri != null && uri.toString().equals(Uri.fromFile(file).toString())) {
                            CLAudioPlayer audioPlayer2 = CLAudioPlayer.instance;
                            if (audioPlayer2 != null) {
                                audioPlayer2.mediaTitle = null;
                                audioPlayer2.handler.removeMessages(5);
                                audioPlayer2.handler.sendEmptyMessage(5);
                                CLAudioPlayer.instance.setVisibility(8);
                            }
                        }
                    }
                    // Below Android Q, or when downloads use external storage, the file is deleted
                    // directly; otherwise deletion goes through AppUtils by display name. A
                    // missing file is skipped, and the list entry below is removed in every case.
                    if (file.exists()) {
                        if (!AppUtils.isAndroidQOrLater()) {
                            file.delete();
                        } else if (DownloadExecutor.usesExternalStorage()) {
                            file.delete();
                        } else {
                            AppUtils.deleteMediaFileByName(ownerHolder.fragment.activity, task.task.name + fileExt);
                        }
                    }
                    dialog.dismiss();
                    // The completed header's count drops by one to match the removed item, and d()
                    // is called on the adapter after the list has changed.
                    ownerHolder.fragment.items.remove(task);
                    DownloadListFragment fragment = ownerHolder.fragment;
                    DownloadItem downloadItem = fragment.completedHeader;
                    if (downloadItem != null) {
                        downloadItem.count--;
                    }
                    fragment.adapter.d();
                } else if (id == 4) {
                    dialog.dismiss();
                    BaseFragment baseFragment = ownerHolder.fragment;
                    BaseFragment fragment = ownerHolder.fragment;
                    // Same share text format as kind 9 uses for id 4.
                    String shareText = task.task.name + "[[[" + fragment.activity.getString(R.string.share_app_text) + "  http://play.google.com/store/apps/details?id=" + fragment.activity.getPackageName() + "]]]";
                    com.bumptech.glide.c_2.p(baseFragment.activity, shareText);
                } else if (id == 5) {
                    dialog.dismiss();
                    String extension;
                    // Type 101 always opens name.mp4; any other type uses the stored suffix as is,
                    // with no format fallback, so an empty suffix looks for the bare name. Nothing
                    // opens if the file is absent.
                    if (task.task.type == 101) {
                        extension = ".mp4";
                    } else {
                        extension = task.task.suffix;
                    }
                    File file = new File(DownloadExecutor.downloadDir, task.task.name + extension);
                    if (file.exists()) {
                        com.bumptech.glide.c_2.o(ownerHolder.fragment.activity, file);
                    }
                } else if (id == 6) {
                    dialog.dismiss();
                }

                break;
            }
        }
    }

    /**
     * Action-mode calls f and c go straight to the wrapped callback in primary.
     */
    @Override
    public boolean f(j.b_2 mode, Menu menu) {
        return ((j.a_2) this.primary).f(mode, menu);
    }

    @Override
    public boolean c(j.b_2 mode, MenuItem item) {
        return ((j.a_2) this.primary).c(mode, item);
    }

    /**
     * J_2.c runs on the delegate's A view group before the wrapped callback's n.
     */
    @Override
    public boolean n(j.b_2 mode, Menu menu) {
        ViewGroup viewGroup = ((B_2) this.secondary).A;
        J_2.c(viewGroup);
        return ((j.a_2) this.primary).n(mode, menu);
    }

    /**
     * Teardown order: the wrapped callback's l, removal of the pending runnable x from the decor
     * view, then any running animator y gets b() and is replaced by a new one for v finished by
     * f.t_2, after which the activity is told about mode u before u is cleared and K() runs last.
     */
    @Override
    public void l(j.b_2 mode) {
        ((j.a_2) this.primary).l(mode);
        B_2 delegate = (B_2) this.secondary;
        if (delegate.w != null) {
            delegate.l_3.getDecorView().removeCallbacks(delegate.x);
        }
        if (delegate.v != null) {
            f0_2 previousAnimator = delegate.y;
            if (previousAnimator != null) {
                previousAnimator.b();
            }
            f0_2 fadeOut = X_2.a(delegate.v);
            fadeOut.a(0.0f);
            delegate.y = fadeOut;
            fadeOut.d(new f.t_2(2, this));
        }
        ((f.k_2) delegate.n).onSupportActionModeFinished(delegate.u);
        delegate.u = null;
        ViewGroup viewGroup = delegate.A;
        J_2.c(viewGroup);
        delegate.K();
    }

    /**
     * Kind 6 asks the DelegatingAdapter to show a retry dialog for the task; every other kind
     * removes the task from the TabHolder.
     */
    @Override
    public void refresh() {
        switch (this.kind) {
            case 6:
                DelegatingAdapter adapter = (DelegatingAdapter) this.secondary;
                TaskItem task = (TaskItem) this.primary;
                adapter.showRetryDialog(task);
                break;
            default:
                TabHolder tabHolder = (TabHolder) this.secondary;
                TaskItem task2 = (TaskItem) this.primary;
                tabHolder.removeTask(task2);
                break;
        }
    }

    /**
     * If the w1.e_2 in secondary holds an IOException, a non-null bitmap is first passed to
     * callback.g and then that exception is rethrown unchanged through sneakyThrow; with nothing
     * stored the call does nothing.
     */
    @Override
    public void j(Bitmap bitmap, e1.a_2 callback) {
        try {
            IOException pendingException = ((w1.e_2) this.secondary).b;
            if (pendingException != null) {
                if (bitmap != null) {
                    callback.g(bitmap);
                }
                throw pendingException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Request failures are ignored.
    @Override
    public void h(IOException exception) {
    }

    /**
     * Only successful responses are read; others are just closed. The first read of up to 32 bytes
     * picks the path: a leading #EXTM3U goes to the playlist parser, a short read or missing
     * length lets Content-Type choose the format, and a full 32-byte read with a known length lets
     * the bytes choose. Any exception is caught below, so a failed response queues nothing.
     */
    @Override
    public void k(e4.y_2 response) {
        e4.o headers = response.f;
        HttpRecord httpRecord = (HttpRecord) this.primary;
        try {
            if (response.o) {
                e4.v_2 request = response.a;
                e4.q_2 requestUrl = (e4.q_2) request.b;
                String url = requestUrl.h;
                String contentLength = headers.c("content-length");
                String str = null;
                if (contentLength == null) {
                    contentLength = null;
                }
                // A missing or empty content-length becomes -1; a non-numeric value throws and
                // ends in the catch at the bottom.
                long value = (contentLength != null && !TextUtils.isEmpty(contentLength)) ? Long.parseLong(contentLength) : -1L;
                String contentType = headers.c("Content-Type");
                if (contentType != null) {
                    str = contentType;
                }
                InputStream inputStream = response.g.a();
                byte[] bytes = new byte[32];
                // One read can return fewer than 32 bytes even for a long body, which sends the
                // response to the header-based branch.
                int read = inputStream.read(bytes);
                // The String is decoded from all 32 slots, including zero bytes after a short
                // read; startsWith only checks the front.
                if (read > 0 && new String(bytes).startsWith("#EXTM3U")) {
                    parseHlsPlaylist(bytes, response, new BufferedInputStream(inputStream), url);
                } else if (read != 32 || value == -1) {
                    response.close();
                    String mimeType = "";
                    // Only audio/acc, audio/aac, audio/mpeg, or application/octet-stream with .mp3
                    // in the URL qualify; any other type leaves mimeType empty and nothing is
                    // queued.
                    if (str != null && str.equals("audio/acc")) {
                        mimeType = "audio/acc";
                    } else if (str != null && str.equals("audio/aac")) {
                        mimeType = "audio/aac";
                    } else if ((str != null && str.equals("audio/mpeg")) || (str != null && str.equals("application/octet-stream") && requestUrl.h.contains(".mp3"))) {
                        mimeType = "audio/mpeg";
                    }
                    if (!TextUtils.isEmpty(mimeType)) {
                        int format = MediaUtils.formatOf(mimeType);
                        if (format > 0) {
                            DownloadInfo downloadInfo = new DownloadInfo();
                            downloadInfo.source = httpRecord.source;
                            downloadInfo.url = url;
                            if (!TextUtils.isEmpty(httpRecord.name)) {
                                httpRecord.name = MediaUtils.trimName(httpRecord.name);
                                // The pattern wants at least two characters: a first one that is
                                // not whitespace or one of \ / : * ? " < > |, a middle that may
                                // also contain plain spaces, and a last one that is none of those
                                // nor a dot. Names like "a", " clip" or "clip." fail and are
                                // rewritten by toValidFileName.
                                if (!httpRecord.name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                                    httpRecord.name = MediaUtils.toValidFileName(httpRecord.name);
                                }
                            } else {
                                // An empty name is replaced by the current time in milliseconds as
                                // a decimal string.
                                httpRecord.name = String.valueOf(System.currentTimeMillis());
                            }
                            downloadInfo.headers = httpRecord.headers;
                            downloadInfo.name = httpRecord.name;
                            downloadInfo.size = value;
                            downloadInfo.sizeText = MediaUtils.formatSize(value);
                            downloadInfo.format = format;
                            // Category follows format ranges: 1001 to 1099 gives 101, 1101 to 1199
                            // gives 102, and everything else, 1100 and 1200 included, gives 106;
                            // e.g. format 1102 gives 102.
                            if (format > 1000 && format < 1100) {
                                downloadInfo.category = 101;
                            } else if (format <= 1100 || format >= 1200) {
                                downloadInfo.category = 106;
                            } else {
                                downloadInfo.category = 102;
                            }
                            // 2001 marks entries found from a plain response, as against 2002 and
                            // 2003 set by parseHlsPlaylist.
                            downloadInfo.origin = 2001;
                            downloadInfo.id = MediaUtils.buildId(downloadInfo.category, format, downloadInfo.name, downloadInfo.url, downloadInfo.size);
                            // Formats 1101 to 1108 map to audio extensions and 1001, 1002 and 1004
                            // to 1007 to video ones; 1003 and any other value get an empty
                            // extension.
                            int savedFormat = downloadInfo.format;
                            if (savedFormat == 1101) {
                                downloadInfo.extension = ".mp3";
                            } else if (savedFormat == 1102) {
                                downloadInfo.extension = ".m4a";
                            } else if (savedFormat == 1103) {
                                downloadInfo.extension = ".ogg";
                            } else if (savedFormat == 1104) {
                                downloadInfo.extension = ".wav";
                            } else if (savedFormat == 1105) {
                                downloadInfo.extension = ".flac";
                            } else if (savedFormat == 1106) {
                                downloadInfo.extension = ".acc";
                            } else if (savedFormat == 1107) {
                                downloadInfo.extension = ".aac";
                            } else if (savedFormat == 1108) {
                                downloadInfo.extension = ".mp4";
                            } else if (savedFormat == 1001) {
                                downloadInfo.extension = ".mp4";
                            } else if (savedFormat == 1002) {
                                downloadInfo.extension = ".3gp";
                            } else if (savedFormat == 1004) {
                                downloadInfo.extension = ".mkv";
                            } else if (savedFormat == 1005) {
                                downloadInfo.extension = ".ts";
                            } else if (savedFormat == 1006) {
                                downloadInfo.extension = ".flv";
                            } else if (savedFormat == 1007) {
                                downloadInfo.extension = ".webm";
                            } else {
                                downloadInfo.extension = "";
                            }
                            ((DownloadCenter) this.secondary).addDownload(downloadInfo);
                        }
                    }
                } else {
                    // The total after the last '/' replaces size, so "bytes 0-31/5000" gives 5000.
                    // An empty or missing header, or an unknown total ("*"), keeps content-length.
                    // A non-numeric total throws and nothing is queued.
                    String contentRange = headers.c("Content-Range");
                    if (!TextUtils.isEmpty(contentRange)) {
                        int index = contentRange.lastIndexOf("/");
                        if (index != -1 && index + 1 < contentRange.length() && !contentRange.endsWith("*")) {
                            value = Long.parseLong(contentRange.substring(index + 1));
                            headers.toString();
                        }
                    }
                    // The response is closed before sniffing, so detectMime only ever sees the 32
                    // bytes already read.
                    response.close();
                    // A format of 0 or less from the sniffed type means nothing is queued.
                    int format = MediaUtils.formatOf(MediaUtils.detectMime(bytes));
                    if (format > 0) {
                        DownloadInfo downloadInfo = new DownloadInfo();
                        downloadInfo.source = httpRecord.source;
                        downloadInfo.url = url;
                        if (!TextUtils.isEmpty(httpRecord.name)) {
                            httpRecord.name = MediaUtils.trimName(httpRecord.name);
                            if (!httpRecord.name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                                httpRecord.name = MediaUtils.toValidFileName(httpRecord.name);
                            }
                        } else {
                            httpRecord.name = String.valueOf(System.currentTimeMillis());
                        }
                        downloadInfo.headers = httpRecord.headers;
                        downloadInfo.name = httpRecord.name;
                        downloadInfo.size = value;
                        downloadInfo.sizeText = MediaUtils.formatSize(downloadInfo.size);
                        downloadInfo.format = format;
                        if (format > 1000 && format < 1100) {
                            downloadInfo.category = 101;
                        } else if (format <= 1100 || format >= 1200) {
                            downloadInfo.category = 106;
                        } else {
                            downloadInfo.category = 102;
                        }
                        downloadInfo.origin = 2001;
                        downloadInfo.id = MediaUtils.buildId(downloadInfo.category, format, downloadInfo.name, downloadInfo.url, downloadInfo.size);
                        int savedFormat = downloadInfo.format;
                        if (savedFormat == 1101) {
                            downloadInfo.extension = ".mp3";
                        } else if (savedFormat == 1102) {
                            downloadInfo.extension = ".m4a";
                        } else if (savedFormat == 1103) {
                            downloadInfo.extension = ".ogg";
                        } else if (savedFormat == 1104) {
                            downloadInfo.extension = ".wav";
                        } else if (savedFormat == 1105) {
                            downloadInfo.extension = ".flac";
                        } else if (savedFormat == 1106) {
                            downloadInfo.extension = ".acc";
                        } else if (savedFormat == 1107) {
                            downloadInfo.extension = ".aac";
                        } else if (savedFormat == 1108) {
                            downloadInfo.extension = ".mp4";
                        } else if (savedFormat == 1001) {
                            downloadInfo.extension = ".mp4";
                        } else if (savedFormat == 1002) {
                            downloadInfo.extension = ".3gp";
                        } else if (savedFormat == 1004) {
                            downloadInfo.extension = ".mkv";
                        } else if (savedFormat == 1005) {
                            downloadInfo.extension = ".ts";
                        } else if (savedFormat == 1006) {
                            downloadInfo.extension = ".flv";
                        } else if (savedFormat == 1007) {
                            downloadInfo.extension = ".webm";
                        } else {
                            downloadInfo.extension = "";
                        }
                        ((DownloadCenter) this.secondary).addDownload(downloadInfo);
                    }
                }
            } else {
                response.close();
            }
        } catch (Exception exc) {
            // Parse errors and IOExceptions alike end here with no download queued and nothing
            // logged.
            exc.toString();
        }
    }

    /**
     * When consentInformation's a() is true, ad setup runs at most once per process because
     * AdsInitializer.started flips to true atomically; a second call skips straight to the privacy
     * status check at the end.
     */
    public void initAdsAndConsent() {
        if (((C2.X_2) ((ConsentController) this.primary).consentInformation).a()) {
            AcyMain activity = (AcyMain) this.secondary;
            if (!AdsInitializer.started.getAndSet(true)) {
                AdsReadyListener listener = new AdsReadyListener(activity);
                N0_2 settingManager = N0_2.e();
                Object lock = settingManager.a;
                // Breaking out of this labelled block skips the start steps but still reaches
                // MobileAds.a() below.
                initialization:
                {
                    // Under the first lock: if c is already set the listener is just queued; if d
                    // is set, d() runs and onInitialized fires at once; otherwise this caller sets
                    // c, queues the listener and alone goes on to the second lock.
                    synchronized (lock) {
                        if (settingManager.c) {
                            settingManager.b.add(listener);
                            break initialization;
                        }
                        if (settingManager.d) {
                            settingManager.d();
                            AdsInitializer.onInitialized(activity);
                            break initialization;
                        }
                        settingManager.c = true;
                        settingManager.b.add(listener);
                    }
                    // A RemoteException from c, h2 or R is logged and setup continues with Z7.a
                    // and the thread choice.
                    synchronized (settingManager.e) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            settingManager.c(activity);
                            settingManager.f.h2(new M0_2(0, settingManager));
                            settingManager.f.R(new bb());
                        } catch (RemoteException e) {
                            Y1.j_2.j("MobileAdsSettingManager initialization failed", e);
                        }
                        Z7.a(activity);
                        threadChoice:
                        {
                            // Thread choice: with A8.a and the rb flag both on, b() runs on
                            // executor a; otherwise with A8.b and rb on it runs on executor b; in
                            // every other case it runs on the calling thread.
                            if ((Boolean) A8.a.s()) {
                                V7 flag = Z7.rb;
                                if ((Boolean) U1.s_2.d.c.a(flag)) {
                                    Y1.j_2.d("Initializing on bg thread");
                                    Y1.b_2.a.execute(new L0_2(settingManager, 0));
                                    break threadChoice;
                                }
                            }
                            if ((Boolean) A8.b.s()) {
                                V7 flag = Z7.rb;
                                if ((Boolean) U1.s_2.d.c.a(flag)) {
                                    Y1.b_2.b.execute(new L0_2(settingManager, 1));
                                } else {
                                    Y1.j_2.d("Initializing on calling thread");
                                    settingManager.b();
                                }
                            } else {
                                Y1.j_2.d("Initializing on calling thread");
                                settingManager.b();
                            }
                        }
                        new K0_2(activity);
                        new K0_2(activity);
                        new K0_2(activity);
                    }
                }
                MobileAds.a();
            }
        }
        // Runs on every call, whether or not ads were started: when b() is true the stored status,
        // UNKNOWN if absent, must be UNKNOWN, NOT_REQUIRED or REQUIRED, and any other value throws
        // IllegalArgumentException.
        C2.X_2 consentManager = (C2.X_2) ((ConsentController) this.primary).consentInformation;
        if (consentManager.b()) {
            String privacyOptionsRequirementStatus = consentManager.a.b.getString("privacy_options_requirement_status", "UNKNOWN");
            if (privacyOptionsRequirementStatus == null) {
                throw new NullPointerException("Name is null");
            }
            if (!privacyOptionsRequirementStatus.equals("UNKNOWN") && ((!privacyOptionsRequirementStatus.equals("NOT_REQUIRED") && !privacyOptionsRequirementStatus.equals("REQUIRED")))) {
                throw new IllegalArgumentException("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.".concat(privacyOptionsRequirementStatus));
            }
        }
    }

    /**
     * The returned task completes later, after the client's task. The listener is registered before i()
     * is called on the source.
     */
    @Override
    public G2.l_2 g() {
        G2.l_2 source = ((AppSetClient) this.primary).g();
        f.s_2 continuation = new f.s_2(18, this);
        C1.q_2 executor = G2.g.a;
        G2.l_2 result = new G2.l_2();
        G2.h_2 listener = new G2.h_2(executor, continuation, result, 1);
        source.b.e(listener);
        source.i();
        return result;
    }

    @Override
    public String toString() {
        // Kind 22 lists entries forward from the head as {key:count}, so keys holding 2 and 0
        // values print GroupedLinkedMap( {k1:2}, {k2:0} ); the trailing comma and space are cut
        // only when there was an entry, so an empty map prints GroupedLinkedMap(  ).
        switch (this.kind) {
            case 22:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                e1.c_2 head = (e1.c_2) this.primary;
                boolean hasEntry = false;
                for (e1.c_2 entry = head.c; !entry.equals(head); entry = entry.c) {
                    hasEntry = true;
                    sb.append('{');
                    sb.append(entry.a);
                    sb.append(':');
                    ArrayList values = entry.b;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                }
                if (hasEntry) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Object b_4() {
        // F_2.c is called on the shared E_2.a handler before it is passed, with the factory from
        // primary and the value of secondary's j(), into the new C2.p_2.
        q_2 factory = (q_2) ((U_2) this.primary).b_4();
        Handler handler = E_2.a;
        F_2.c(handler);
        C2.b_2 clock = ((o) this.secondary).j();
        return new C2.p_2(factory, handler, clock);
    }

    @Override
    public Object a() {
        // Returns the wrapper that i() creates; it stays null until i() records a first span.
        return (y_2) this.primary;
    }

    public void runInTransaction(S0.c_2 runnable) {
        u0.h_2 db = (WorkDatabase_Impl) this.primary;
        // Order matters: b() and c() before the work, h() only after e(runnable) returns normally,
        // and f() in finally, so an exception from the runnable skips h() but still runs f().
        db.b();
        db.c();
        try {
            S0.b_2 dao = (S0.b_2) this.secondary;
            dao.e(runnable);
            db.h();
        } finally {
            db.f();
        }
    }

    public Long getLongPreference(String key) {
        u0.h_2 db = (WorkDatabase_Impl) this.primary;
        // Only the first matching row is read; null comes back both when no row has the key and
        // when its long_value is NULL. Cursor and statement are released in finally even if
        // reading throws.
        u0.i_2 statement = u0.i_2.a(1, "SELECT long_value FROM Preference where `key`=?");
        statement.p(1, key);
        db.b();
        Long value = null;
        Cursor cursor = db.g(statement);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    value = Long.valueOf(cursor.getLong(0));
                }
            }
            return value;
        } finally {
            cursor.close();
            statement.v();
        }
    }

    public ArrayList getTagsForWork(String workSpecId) {
        u0.h_2 db = (WorkDatabase_Impl) this.primary;
        u0.i_2 statement = u0.i_2.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound with o(1) instead of p. The list is sized from the row count and
        // holds each distinct tag in cursor order, empty when none match.
        if (workSpecId == null) {
            statement.o(1);
        } else {
            statement.p(1, workSpecId);
        }
        db.b();
        Cursor cursor = db.g(statement);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.v();
        }
    }

    public CctBackendFactory loadBackendFactory(String name) {
        // The name-to-class map is built on the first call and cached in secondary, the empty map
        // used when metadata can't be read included, so later lookups never query the
        // PackageManager again.
        Map map = (Map) this.secondary;
        if (map == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData would not
                    // be filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    if (value instanceof String) {
                        // Each String entry whose key starts with backend: maps every trimmed,
                        // non-empty comma-separated name to the rest of the key; key backend:Foo
                        // with value "cct, other" maps cct and other to Foo. A later key naming
                        // the same backend overwrites an earlier one in keySet order.
                        if (key.startsWith("backend:")) {
                            for (String part : ((String) value).split(",", -1)) {
                                String backendName = part.trim();
                                if (!backendName.isEmpty()) {
                                    hashMap.put(backendName, key.substring(8));
                                }
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.secondary = map;
        }
        String className = (String) map.get(name);
        if (className == null) {
            return null;
        }
        try {
            // An unknown name or a reflection failure gives null after a log line; passing null as
            // the parameter array asks for the no-argument constructor.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e5);
            return null;
        }
    }

    public void putEntry(e1.g key, Object value) {
        HashMap hashMap = (HashMap) this.secondary;
        e1.c_2 entry = (e1.c_2) hashMap.get(key);
        // A new key is linked in just before the head, at the tail of the forward c direction, and
        // recorded in the map; for a key already present a() is called on it and the stored entry
        // keeps its own key.
        if (entry == null) {
            entry = new e1.c_2(key);
            entry.d = entry;
            e1.c_2 head = (e1.c_2) this.primary;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            hashMap.put(key, entry);
        } else {
            key.a();
        }
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        // Values accumulate per key, so repeated puts for one key grow that entry's list rather
        // than adding entries.
        entry.b.add(value);
    }

    public Object pollLeastRecent() {
        e1.c_2 head = (e1.c_2) this.primary;
        // Walks backward via d from the tail, the least recently touched end. The first entry with
        // values loses its last-added value, which is returned; empty entries passed on the way
        // are unlinked, dropped from the map and have a() called on their key. Returns null when
        // every entry is empty.
        for (e1.c_2 entry = head.d; !entry.equals(head); entry = entry.d) {
            Object next = entry.a;
            ArrayList values = entry.b;
            int size = values != null ? values.size() : 0;
            Object removed = null;
            if (size > 0) {
                ArrayList entryValues = entry.b;
                removed = entryValues.remove(entryValues.size() - 1);
            }
            if (removed != null) {
                return removed;
            }
            // Entry has no values left: unlink it and release its key.
            e1.c_2 previous = entry.d;
            previous.c = entry.c;
            entry.c.d = previous;
            ((HashMap) this.secondary).remove(next);
            ((e1.g) next).a();
        }
        return null;
    }

    public Object getRecent(e1.g key) {
        HashMap hashMap = (HashMap) this.secondary;
        // Whether found or newly made, the entry is moved right after the head, so pollLeastRecent
        // reaches it last. For a found key a() is called on the caller's key since the entry keeps
        // its own.
        e1.c_2 entry = (e1.c_2) hashMap.get(key);
        if (entry == null) {
            entry = new e1.c_2(key);
            hashMap.put(key, entry);
        } else {
            key.a();
        }
        // Move the entry to the front of the list.
        e1.c_2 previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;
        e1.c_2 head = (e1.c_2) this.primary;
        entry.d = head;
        entry.c = head.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList values = entry.b;
        int size = values != null ? values.size() : 0;
        // The most recently added value is returned and removed; an entry with no list or an empty
        // one gives null.
        if (size > 0) {
            return entry.b.remove(size - 1);
        }
        return null;
    }

    public void deliverResult(h_2 result) {
        Handler handler = (Handler) this.secondary;
        I0.k_2 callback = (I0.k_2) this.primary;
        // Status 0 posts the typeface to the callback through C2.k_2; any other status posts M.a_2
        // carrying that code. Both run via the handler in secondary, not on the calling thread.
        int status = result.b;
        if (status == 0) {
            Typeface typeface = result.a;
            handler.post(new C2.k_2(callback, 13, typeface));
        } else {
            handler.post(new M.a_2(callback, status, 0));
        }
    }

    @Override
    public E0_2 p(View updatedView, E0_2 updatedInsets) {
        switch (this.kind) {
            case 11: {
                ViewPager viewPager = (ViewPager) this.secondary;
                // Kind 11 takes the pager's own dispatched insets and, unless insets.a.m() is
                // true, lowers each side to the smallest value any child returns; pager left 48
                // with children reporting 48 and 0 comes back as left 0.
                E0_2 insets = X_2.i(updatedView, updatedInsets);
                if (!insets.a.m()) {
                    Rect rect = (Rect) this.primary;
                    rect.left = insets.b();
                    rect.top = insets.d();
                    rect.right = insets.c();
                    rect.bottom = insets.a();
                    int childCount = viewPager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        E0_2 childInsets = X_2.b(viewPager.getChildAt(i), insets);
                        rect.left = Math.min(childInsets.b(), rect.left);
                        rect.top = Math.min(childInsets.d(), rect.top);
                        rect.right = Math.min(childInsets.c(), rect.right);
                        rect.bottom = Math.min(childInsets.a(), rect.bottom);
                    }
                    return insets.f(rect.left, rect.top, rect.right, rect.bottom);
                }
                return insets;
            }
            default: {
                D4.d_2 insetsCallback = (D4.d_2) this.primary;
                V2.m_2 initialPadding = (V2.m_2) this.secondary;
                int initialStart = initialPadding.a;
                int initialEnd = initialPadding.b;
                int initialBottom = initialPadding.c;
                // Type masks 7 and 32 are the combined system bars and the mandatory system
                // gestures from WindowInsetsCompat.Type.
                H.c_2 systemBars = updatedInsets.a.f(7);
                H.c_2 mandatoryGestures = updatedInsets.a.f(32);
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsCallback.b;
                bottomSheetBehavior.w = systemBars.b;
                boolean isRtl = V2.k_2.e(updatedView);
                int paddingBottom = updatedView.getPaddingBottom();
                int paddingLeft = updatedView.getPaddingLeft();
                int paddingRight = updatedView.getPaddingRight();
                boolean padBottom = bottomSheetBehavior.o;
                if (padBottom) {
                    // updatedInsets.a() is the bottom inset, the same accessor kind 11 stores in
                    // rect.bottom; the bottom padding becomes the initial bottom plus it only when
                    // o is set.
                    bottomSheetBehavior.v = updatedInsets.a();
                    paddingBottom = initialBottom + bottomSheetBehavior.v;
                }
                if (bottomSheetBehavior.p) {
                    // In right-to-left layouts start and end swap: with initialStart 16,
                    // initialEnd 8 and a left bar of 24, RTL padding left is 8 + 24 = 32, LTR
                    // would be 40.
                    paddingLeft = (isRtl ? initialEnd : initialStart) + systemBars.a;
                }
                if (bottomSheetBehavior.q) {
                    paddingRight = (isRtl ? initialStart : initialEnd) + systemBars.c;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) updatedView.getLayoutParams();
                boolean marginsChanged = false;
                if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != systemBars.a) {
                    marginLayoutParams.leftMargin = systemBars.a;
                    marginsChanged = true;
                }
                if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != systemBars.c) {
                    marginLayoutParams.rightMargin = systemBars.c;
                    marginsChanged = true;
                }
                if (bottomSheetBehavior.u && marginLayoutParams.topMargin != systemBars.b) {
                    marginLayoutParams.topMargin = systemBars.b;
                    marginsChanged = true;
                }
                // Layout params are reapplied only when a margin actually changed, while padding
                // is set on every call.
                if (marginsChanged) {
                    updatedView.setLayoutParams(marginLayoutParams);
                }
                updatedView.setPadding(paddingLeft, updatedView.getPaddingTop(), paddingRight, paddingBottom);
                if (insetsCallback.a) {
                    bottomSheetBehavior.m = mandatoryGestures.d;
                }
                // J() runs when either bottom padding or the gesture inset copy into m took part
                // in this pass.
                if (padBottom || insetsCallback.a) {
                    bottomSheetBehavior.J();
                }
                return updatedInsets;
            }
        }
    }

    @Override
    public void t() {
        k1.x_2 pool = (k1.x_2) this.primary;
        synchronized (pool) {
            // Under the lock on the k1.x_2, c is set to the length of its array a.
            pool.c = pool.a.length;
        }
    }

    @Override
    public boolean i(CharSequence charSequence, int start, int end, t_2 metadata) {
        // Metadata with bit 4 set in c gets no span but still returns true, so processing
        // continues.
        if ((metadata.c & 4) > 0) {
            return true;
        }
        // The text is wrapped only once, copying into a SpannableString only when it isn't already
        // Spannable; later calls reuse that wrapper, so every span lands on the first text seen.
        if (((y_2) this.primary) == null) {
            CharSequence spannable = charSequence;
            if (!(charSequence instanceof Spannable)) {
                spannable = new SpannableString(charSequence);
            }
            this.primary = new y_2(spannable);
        }
        u_2 span = new u_2(metadata);
        ((y_2) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    public String computeDigest(b1.f_2 key) {
        // The holder borrowed from secondary is handed back in finally even when hashing fails.
        f1.i_2 digestHolder = (f1.i_2) ((L_2) this.secondary).b();
        try {
            key.b(digestHolder.a);
            byte[] digest = digestHolder.a.digest();
            char[] hexChars = w1.m_2.b;
            // The hex buffer w1.m_2.b is shared by all callers, so encoding and the copy into the
            // String happen under its lock; the whole buffer is copied, so its length sets the
            // string's length.
            synchronized (hexChars) {
                for (int i = 0; i < digest.length; i++) {
                    byte value = digest[i];
                    int index = i * 2;
                    char[] digits = w1.m_2.a;
                    // Masking with 255 stops sign extension: byte -85 is 0xAB, giving indexes 10
                    // and 11 into digits, whereas -85 >>> 4 alone would be a huge int.
                    hexChars[index] = digits[(value & 255) >>> 4];
                    hexChars[index + 1] = digits[value & 15];
                }
                return new String(hexChars);
            }
        } finally {
            ((L_2) this.secondary).a(digestHolder);
        }
    }

    public String getCachedDigest(b1.f_2 key) {
        String str;
        // Read and store each take the cache lock, but a miss is computed outside it, so two
        // threads missing together both compute and the later store wins; hits are stored again
        // too.
        synchronized ((X1.x_2) this.primary) {
            str = (String) ((X1.x_2) this.primary).a(key);
        }
        if (str == null) {
            str = computeDigest(key);
        }
        synchronized ((X1.x_2) this.primary) {
            ((X1.x_2) this.primary).f(key, str);
        }
        return str;
    }

    public void parseHlsPlaylist(byte[] initialBytes, e4.y_2 response, BufferedInputStream stream, String url) throws IOException {
        DownloadCenter downloadCenter = (DownloadCenter) this.secondary;
        HttpRecord httpRecord = (HttpRecord) this.primary;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The 32 bytes already read are written first, then the rest of the stream is drained into
        // memory before the response is closed.
        baos.write(initialBytes);
        byte[] buffer = new byte[4096];
        while (true) {
            int read = stream.read(buffer);
            if (read == -1) {
                break;
            }
            baos.write(buffer, 0, read);
        }
        baos.flush();
        byte[] bytes = baos.toByteArray();
        baos.close();
        response.close();
        BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(bytes)));
        DownloadInfo downloadInfo = new DownloadInfo();
        String baseUrl = MediaUtils.schemeOf(url) + "://" + MediaUtils.hostOf(url);
        // 47 is '/', so basePath keeps the URL through its last slash: for a path ending /a/b.m3u8
        // it keeps everything up to /a/.
        String basePath = url.substring(0, url.lastIndexOf(47) + 1);
        // Lines before the first #EXTM3U are ignored; tags only count once it has been seen.
        boolean isVariantPlaylist = false;
        while (true) {
            String line = br.readLine();
            if (line == null) {
                break;
            }
            // Tags are matched case-insensitively, but the upper-cased line is also what the
            // variant key is built from.
            String upperCaseLine = line.toUpperCase();
            if (TextUtils.equals(upperCaseLine, "#EXTM3U")) {
                if (!isVariantPlaylist) {
                    isVariantPlaylist = true;
                }
            } else if (isVariantPlaylist && upperCaseLine.startsWith("#EXT-X-STREAM-INF")) {
                KeyValueFlag variantItem = new KeyValueFlag();
                // Attributes after the colon are split on commas and scanned from the end, so the
                // last RESOLUTION or BANDWIDTH wins: BANDWIDTH=800000,RESOLUTION=640x360 gives the
                // key RESOLUTION=640X360.
                String[] params = upperCaseLine.substring(upperCaseLine.indexOf(":") + 1).split(",");
                if (params.length > 0) {
                    for (int i = params.length - 1; i >= 0; i--) {
                        if (params[i].startsWith("RESOLUTION")) {
                            variantItem.key = params[i];
                            break;
                        } else if (params[i].startsWith("BANDWIDTH")) {
                            variantItem.key = params[i];
                            break;
                        }
                    }
                }

                // The next line is taken as the variant URI: values starting with http stay, a
                // leading / joins baseUrl, anything else joins basePath; if the file ends here the
                // variant is still added with no value.
                String nextLine = br.readLine();
                if (nextLine != null) {
                    variantItem.value = nextLine;
                    if (!variantItem.value.startsWith("http")) {
                        if (!variantItem.value.startsWith("/")) {
                            variantItem.value = v.e_2.b(basePath).append(variantItem.value).toString();
                        } else {
                            variantItem.value = v.e_2.b(baseUrl).append(variantItem.value).toString();
                        }
                    }
                }

                if (downloadInfo.variants == null) {
                    downloadInfo.variants = new ArrayList();
                }
                downloadInfo.variants.add(variantItem);
            } else if (isVariantPlaylist && upperCaseLine.startsWith("#EXTINF")) {
                // Each #EXTINF adds one to size, so for a media playlist size is a segment count,
                // not bytes.
                downloadInfo.size++;
            } else if (isVariantPlaylist && upperCaseLine.startsWith("#EXT-X-ENDLIST")) {
                downloadInfo.source = httpRecord.source;
                if (downloadInfo.url == null) {
                    downloadInfo.url = url;
                }

                if (!TextUtils.isEmpty(httpRecord.name)) {
                    httpRecord.name = MediaUtils.trimName(httpRecord.name);
                    if (!httpRecord.name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                        httpRecord.name = MediaUtils.toValidFileName(httpRecord.name);
                    }
                } else {
                    httpRecord.name = String.valueOf(System.currentTimeMillis());
                }

                downloadInfo.extension = ".mp4";
                downloadInfo.headers = httpRecord.headers;
                downloadInfo.name = httpRecord.name;
                downloadInfo.format = 1001;
                downloadInfo.category = 101;
                downloadInfo.origin = 2002;
                downloadInfo.sizeText = String.valueOf(downloadInfo.size);
                downloadInfo.id = MediaUtils.buildId(downloadInfo.category, downloadInfo.origin, downloadInfo.name, downloadInfo.url, downloadInfo.size);

                downloadCenter.addDownload(downloadInfo);
                return;
            }
        }

        // Neither ENDLIST nor variants were seen, so the playlist is queued as unterminated with
        // category 103 and origin 2003 and no sizeText.
        if (downloadInfo.variants == null) {
            downloadInfo.source = httpRecord.source;
            downloadInfo.url = url;

            if (!TextUtils.isEmpty(httpRecord.name)) {
                httpRecord.name = MediaUtils.trimName(httpRecord.name);
                if (!httpRecord.name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                    httpRecord.name = MediaUtils.toValidFileName(httpRecord.name);
                }
            } else {
                httpRecord.name = String.valueOf(System.currentTimeMillis());
            }

            downloadInfo.extension = ".mp4";
            downloadInfo.name = httpRecord.name;
            downloadInfo.category = 103;
            downloadInfo.format = 1001;
            downloadInfo.origin = 2003;
            downloadInfo.headers = httpRecord.headers;
            downloadInfo.id = MediaUtils.buildId(downloadInfo.category, downloadInfo.origin, downloadInfo.name, downloadInfo.url, downloadInfo.size);
            downloadCenter.addDownload(downloadInfo);
            return;
        }

        // A single variant is resolved again as its own request.
        if (downloadInfo.variants.size() == 1) {
            // The same record is reused with only its url replaced, so its name and headers carry
            // into the new resolve.
            httpRecord.url = ((KeyValueFlag) downloadInfo.variants.get(0)).value;
            downloadCenter.resolve(httpRecord);
            return;
        }

        // With several variants, one entry is built for the master playlist and the first variant
        // is then fetched to choose between 101/2002 and 103/2003.
        downloadInfo.source = httpRecord.source;
        if (downloadInfo.url == null) {
            downloadInfo.url = url;
        }

        if (!TextUtils.isEmpty(httpRecord.name)) {
            httpRecord.name = MediaUtils.trimName(httpRecord.name);
            if (!httpRecord.name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                httpRecord.name = MediaUtils.toValidFileName(httpRecord.name);
            }
        } else {
            httpRecord.name = String.valueOf(System.currentTimeMillis());
        }

        downloadInfo.extension = ".mp4";
        downloadInfo.headers = httpRecord.headers;
        downloadInfo.name = httpRecord.name;
        downloadInfo.format = 1001;
        downloadInfo.category = 101;
        downloadInfo.origin = 2002;
        downloadInfo.sizeText = String.valueOf(downloadInfo.size);
        downloadInfo.source = httpRecord.source;

        // variants is non-null on this path, so url2 is always the first variant's value.
        String url2 = downloadInfo.url;
        if (downloadInfo.variants != null) {
            url2 = ((KeyValueFlag) downloadInfo.variants.get(0)).value;
        }

        // Fetch the first variant to see whether it is a live (unterminated) playlist.
        DownloadCenter requestBuilder = new DownloadCenter(18);
        // The record's headers are copied onto the probe so it goes out like the original request.
        Map<String, String> headerMap = httpRecord.headers;
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        requestBuilder.url(url2);

        e4.u_2 client = (e4.u_2) downloadCenter.httpClient;
        e4.v_2 request = new e4.v_2(requestBuilder);
        // An IOException from this probe leaves the method; when called from k, that method's
        // catch absorbs it and nothing is queued.
        e4.y_2 variantResponse = new i4.n_2(client, request).e();

        // A failed probe is closed, queues nothing and ends the method quietly.
        if (!variantResponse.o) {
            variantResponse.close();
            return;
        }

        // Only the probe body decides: non-empty and without #EXT-X-ENDLIST switches the entry to
        // category 103 and origin 2003, while an empty or terminated body keeps 101 and 2002.
        byte[] bytes2 = variantResponse.g.e();
        if (bytes2.length > 0 && !new String(bytes2).contains("#EXT-X-ENDLIST")) {
            if (!TextUtils.isEmpty(httpRecord.name)) {
                httpRecord.name = MediaUtils.trimName(httpRecord.name);
                if (!httpRecord.name.matches("[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                    httpRecord.name = MediaUtils.toValidFileName(httpRecord.name);
                }
            } else {
                httpRecord.name = String.valueOf(System.currentTimeMillis());
            }

            downloadInfo.name = httpRecord.name;
            downloadInfo.category = 103;
            downloadInfo.format = 1001;
            downloadInfo.origin = 2003;
            downloadInfo.headers = httpRecord.headers;
        }

        // The id is computed after that choice so it reflects the final category and origin; the
        // first variant is then marked enabled before queuing.
        downloadInfo.id = MediaUtils.buildId(downloadInfo.category, downloadInfo.origin, downloadInfo.name, downloadInfo.url, downloadInfo.size);
        ((KeyValueFlag) downloadInfo.variants.get(0)).enabled = true;

        downloadCenter.addDownload(downloadInfo);
    }

}
