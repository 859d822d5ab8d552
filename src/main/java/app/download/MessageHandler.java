/*
 * A Handler class that serves several unrelated jobs, chosen by kind at construction and
 * dispatched in handleMessage. Kind 0 turns focus-node-href results from a CLWebView into the
 * tab's options dialog, and kind 1 steps a SlideLayout scroll animation. Kind 2 queues buffers and
 * parameters through target.a, kind 3 forwards dialog button and dismiss messages, and any other
 * kind delivers pending local broadcasts. target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException on the first message. The two constructors without a
 * Looper bind to the creating thread's Looper.
 */
package app.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import app.broadcast.LocalBroadcastManager;
import app.broadcast.ReceiverEntry;
import app.browse.holder.BrowserCallbackImpl;
import app.browse.holder.BrowserView;
import app.browse.holder.TabListener;
import app.model.BroadcastItem;

import com.google.android.gms.internal.ads.JG;
import com.google.android.gms.internal.ads.KG;
import com.google.android.gms.internal.ads.Mt;

import eddy.base.sniffer.CLWebView;

import j$.util.Objects;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;

import video.download.tube.player.browse.blion.widget.SlideLayout;

public final class MessageHandler extends Handler {

    public final int kind;
    public Object target;

    public MessageHandler() {
        kind = 3;
    }

    public MessageHandler(SlideLayout target) {
        kind = 1;
        this.target = target;
    }

    /**
     * requireNonNull makes a null target fail at construction rather than on the first message.
     */
    public MessageHandler(KG target, Looper looper) {
        super(looper);
        kind = 2;
        this.target = Objects.requireNonNull(target);
    }

    /**
     * The only constructor that can produce kind 0 or any kind above 3.
     */
    public MessageHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 0:
                handleFocusNodeHref(msg);
                break;
            case 1:
                handleSlideMessage(msg);
                break;
            case 2:
                handleCodecMessage(msg);
                break;
            case 3:
                handleDialogMessage(msg);
                break;
            default:
                handleBroadcastMessage(msg);
                break;
        }
    }

    private void handleFocusNodeHref(Message msg) {
        CLWebView webView = (CLWebView) target;
        // A result is ignored unless the WebView has a tab and is attached to a window, so one
        // arriving after detachment does nothing.
        if (webView.tabHolder != null && webView.isAttachedToWindow()) {
            // requestFocusNodeHref fills the data bundle with title and url. msg.obj holds an
            // image URL only when the sender put one there.
            String title = msg.getData().getString("title");
            String linkUrl = msg.getData().getString("url");
            String imageUrl = null;
            if (msg.obj instanceof String) {
                imageUrl = (String) msg.obj;
            }

            // A missing or empty imageUrl is passed as null, so the options dialog gets no image URL.
            if (!TextUtils.isEmpty(imageUrl)) {
                TabListener eventListener = ((BrowserView) webView.tabHolder.owner).tabListener;
                if (eventListener != null) {
                    ((BrowserCallbackImpl) eventListener).showOptionsDialog(title, linkUrl, imageUrl);
                }
            } else {
                TabListener eventListener = ((BrowserView) webView.tabHolder.owner).tabListener;
                if (eventListener != null) {
                    ((BrowserCallbackImpl) eventListener).showOptionsDialog(title, linkUrl, null);
                }
            }
        }
    }

    private void handleSlideMessage(Message msg) {
        SlideLayout slideLayout = (SlideLayout) target;

        // what 1000 is one animation frame. While the scroller is still running, the slide view's
        // top margin is set to the current Y and another 1000 is posted, so frames repeat until
        // computeScrollOffset returns false.
        if (msg.what == 1000) {
            if (slideLayout.scroller.computeScrollOffset()) {
                int top = slideLayout.scroller.getCurrY();
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) slideLayout.slideView.getLayoutParams();
                linearParams.setMargins(0, top, 0, 0);
                slideLayout.slideView.setLayoutParams(linearParams);
                slideLayout.handler.sendEmptyMessage(1000);
            }
        }
    }

    private void handleDialogMessage(Message msg) {
        // Button codes (-1, -2, -3) call the OnClickListener in msg.obj with the dialog taken from
        // the WeakReference target, which yields null once the dialog has been collected. what 1
        // dismisses the dialog carried in msg.obj.
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) target).get(), msg.what);
                break;
            case 1:
                ((DialogInterface) msg.obj).dismiss();
                break;
        }
    }

    /**
     * Each case reads the fields of the JG object in the message and calls target.a. A
     * RuntimeException is passed to Mt.f with target.d instead of propagating.
     */
    private void handleCodecMessage(Message msg) {
        KG asyncCodec = (KG) target;
        JG info = null;
        switch (msg.what) {
            case 1:
                info = (JG) msg.obj;
                int index = info.a;
                int size = info.b;
                long presentationTimeUs = info.d;
                int flags = info.e;

                try {
                    asyncCodec.a.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    Mt.f(asyncCodec.d, e);
                }
                break;
            case 2:
                info = (JG) msg.obj;
                int index2 = info.a;
                MediaCodec.CryptoInfo cryptoInfo = info.c;
                long presentationTimeUs2 = info.d;
                int flags2 = info.e;

                try {
                    // The secure queue call is made while holding the static KG.h lock.
                    synchronized (KG.h) {
                        asyncCodec.a.queueSecureInputBuffer(index2, 0, cryptoInfo, presentationTimeUs2, flags2);
                    }
                } catch (RuntimeException e) {
                    Mt.f(asyncCodec.d, e);
                }
                break;
            case 3:
                // what 3 calls e() on target.e and carries no JG object.
                asyncCodec.e.e();
                break;
            case 4:
                Bundle bundle = (Bundle) msg.obj;

                try {
                    asyncCodec.a.setParameters(bundle);
                } catch (RuntimeException e) {
                    Mt.f(asyncCodec.d, e);
                }
                break;
            default:
                // An unknown code is wrapped in an IllegalStateException whose message is that
                // code, and passed on the same way.
                Mt.f(asyncCodec.d, new IllegalStateException(String.valueOf(msg.what)));
                break;
        }
        // Only cases 1 and 2 set info. After use, that object is added to the static deque KG.g
        // while holding the deque's own lock.
        if (info != null) {
            ArrayDeque arrayDeque = KG.g;
            synchronized (arrayDeque) {
                arrayDeque.add(info);
            }
        }
    }

    private void handleBroadcastMessage(Message msg) {
        // Only what 1 is handled here, and it returns from inside the loop. Every other code goes
        // on to super.handleMessage.
        if (msg.what == 1) {
            LocalBroadcastManager manager = (LocalBroadcastManager) target;
            // Deliver pending broadcasts until the queue is empty
            while (true) {
                int count;
                BroadcastItem[] items;
                // Pending broadcasts are copied and cleared while holding manager.receivers, then
                // delivered outside the lock, so onReceive runs without the lock held. Broadcasts
                // queued in the meantime are taken on the next pass, and the loop returns once a
                // pass finds none.
                synchronized (manager.receivers) {
                    count = manager.pendingBroadcasts.size();
                    if (count <= 0) {
                        return;
                    }
                    items = new BroadcastItem[count];
                    manager.pendingBroadcasts.toArray(items);
                    manager.pendingBroadcasts.clear();
                }
                for (int i = 0; i < count; i++) {
                    BroadcastItem item = items[i];
                    int receiverCount = ((ArrayList) item.entries).size();
                    for (int j = 0; j < receiverCount; j++) {
                        ReceiverEntry entry = (ReceiverEntry) ((ArrayList) item.entries).get(j);
                        // Entries with dead set are skipped but remain in the list.
                        if (!entry.dead) {
                            entry.receiver.onReceive(manager.appContext, (Intent) item.payload);
                        }
                    }
                }
            }
        }
        super.handleMessage(msg);
    }
}
