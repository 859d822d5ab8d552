/*
 * Runs one of many small deferred actions, chosen by the integer kind and carried out on two
 * untyped fields, target and payload, which each case casts to the types it expects. The actions
 * include completing or chaining tasks, running JavaScript in a WebView, stopping an activity for
 * recreation, loading ads and ad preferences, scheduling work, serving one HTTP connection on a
 * socket, and notifying billing listeners. Each constructor fixes kind and the object pair. The
 * fields are final, so an instance can be posted to a handler or executor and run later without
 * further setup; kind 11 even reposts itself.
 */
package app.core;

import adclient.AdFrame;
import adclient.AdRequestData;
import adclient.AdRequestParcels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.Gq;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Wl;
import com.google.android.gms.internal.ads.tc;
import com.google.android.gms.internal.ads.v8;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each run() call takes exactly one switch branch; kinds 0 to 28 have their own case, and any
 * other value falls to the billing timeout branch at the end.
 */
public final class ResultCallback implements Runnable {
    /**
     * target is the object acted on, payload the argument handed to it; which role each plays, and
     * their real types, depend wholly on kind.
     */
    public final Object target;
    public final Object payload;
    /**
     * Selects the switch branch in run(); a kind that does not match the types stored in target
     * and payload fails with a ClassCastException when run.
     */
    public final int kind;

    /**
     * Builds the kind 19 timing action; timing is not stored, and run() reads only wl and the
     * start time.
     */
    public ResultCallback(admob.AdTiming timing, Wl wl, Long startTime) {
        this.kind = 19;
        this.target = wl;
        this.payload = startTime;
    }

    /**
     * Builds the kind 28 connection success action; options is not stored, only the client and the
     * listener.
     */
    public ResultCallback(billing.BillingConnection client, billinglistener.ConnectionListener listener, billing.ConnectionOptions options) {
        this.kind = 28;
        this.target = client;
        this.payload = listener;
    }

    /**
     * General constructor; note the argument order (target, kind, payload) differs from the
     * overload below.
     */
    public ResultCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * The boolean is never stored; it only separates this overload, which takes payload first,
     * from the one above.
     */
    public ResultCallback(Object payload, Object target, int kind, boolean marker) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Stores the behavior as payload and the child view as target, which is the order case 11
     * casts them back in.
     */
    public ResultCallback(SwipeDismissBehavior behavior, View child, boolean marker) {
        this.kind = 11;
        this.payload = behavior;
        this.target = child;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ReferenceHolder holder = (ReferenceHolder) target;
                Dispatcher dispatcher = (Dispatcher) payload;
                // getClass() is called only for its side effect: a null reference throws a
                // NullPointerException here, before anything is dispatched.
                holder.reference.getClass();
                dispatcher.dispatch(new support.CallbackHolder(3, holder.reference), new sync.CompletionToken());
                break;
            }
            case 1: {
                WebView webView = (AppWebView) target;
                String script = (String) payload;
                boolean supported;
                // Whether evaluateJavascript works is probed once per process with an empty
                // function and cached under the class lock, so concurrent first calls do not race.
                // If the probe throws IllegalStateException, every later script goes through
                // loadUrl, for example "f()" becomes "javascript:f()".
                synchronized (JavascriptSupport.class) {
                    if (JavascriptSupport.evaluateSupported == null) {
                        try {
                            webView.evaluateJavascript("(function(){})()", null);
                            JavascriptSupport.evaluateSupported = true;
                        } catch (IllegalStateException e) {
                            JavascriptSupport.evaluateSupported = false;
                        }
                    }
                    supported = JavascriptSupport.evaluateSupported;
                }
                if (supported) {
                    webView.evaluateJavascript(script, null);
                } else {
                    webView.loadUrl("javascript:".concat(script));
                }

                break;
            }
            case 2: {
                ((activity.RecreationCallbacks) target).currentActivity = payload;
                break;
            }
            case 3: {
                ((Application) target).unregisterActivityLifecycleCallbacks((activity.RecreationCallbacks) payload);
                break;
            }
            case 4: {
                Object argument = this.payload;
                Object receiver = this.target;
                try {
                    // Calls the stop method found by reflection, preferring the three-argument
                    // form that also takes a reason string, and otherwise falling back to the
                    // two-argument form.
                    Method method = activity.Recreator.performStopActivity3Params;
                    if (method != null) {
                        method.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        activity.Recreator.performStopActivity2Params.invoke(receiver, argument, Boolean.FALSE);
                    }
                } catch (RuntimeException e3) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. A RuntimeException of any subclass is dropped without logging, and
                    // any other Throwable, including the InvocationTargetException that invoke
                    // wraps failures in, is logged.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                } catch (Throwable th2) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th2);
                }
                break;
            }
            case 5: {
                // Continuation step: a canceled source task cancels the result task; otherwise the
                // continuation's return value becomes its result. A TaskExecutionException is
                // unwrapped when its cause is an Exception, so callers see the original failure.
                if (((tasks.Task) target).canceled) {
                    ((tasks.Task) ((tasks.TaskListener) payload).primary).setCanceled();
                } else {
                    Object obj = null;
                    try {
                        obj = ((tasks.Continuation) ((tasks.TaskListener) payload).secondary).then((tasks.Task) target);
                    } catch (tasks.TaskExecutionException e2) {
                        if (e2.getCause() instanceof Exception) {
                            ((tasks.Task) ((tasks.TaskListener) payload).primary).setException((Exception) e2.getCause());
                            return;
                        } else {
                            ((tasks.Task) ((tasks.TaskListener) payload).primary).setException(e2);
                            return;
                        }
                    } catch (Exception e) {

                        ((tasks.Task) ((tasks.TaskListener) payload).primary).setException(e);

                        break;
                    }
                    ((tasks.Task) ((tasks.TaskListener) payload).primary).setResult(obj);
                }

                break;
            }
            case 6: {
                tasks.TaskListener listener = (tasks.TaskListener) payload;
                tasks.Task resultTask = (tasks.Task) listener.primary;
                tasks.Task then;
                try {
                    // The continuation here returns a Task rather than a value, and the result
                    // task must follow that inner task.
                    then = (tasks.Task) ((chain.TaskContinuation) listener.secondary).then((tasks.Task) target);
                } catch (tasks.TaskExecutionException e2) {
                    if (e2.getCause() instanceof Exception) {
                        resultTask.setException((Exception) e2.getCause());
                        return;
                    } else {
                        resultTask.setException(e2);
                        return;
                    }
                } catch (Exception e) {
                    resultTask.setException(e);
                    return;
                }
                // A continuation that returns no task is reported as a failure instead of leaving
                // the result task pending forever.
                if (then == null) {
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Registers the same listener on the inner task through three wrappers, all with
                // the direct executor, and calls flushListeners after each one. An inner task that
                // has already finished is then handled straight away.
                com.bumptech.glide.manager.q_2 queue = then.listenerQueue;
                tasks.TaskExecutor directExecutor = tasks.TaskExecutors.direct;
                queue.e(new tasks.ExecutorListener(directExecutor, listener, 1));
                then.flushListeners();
                queue.e(new tasks.TaskListener(directExecutor, listener));
                then.flushListeners();
                queue.e(new tasks.ExecutorListener(directExecutor, listener, 0));
                then.flushListeners();
                break;
            }
            case 7: {
                deliverResult();
                break;
            }
            case 8: {
                deliverError();
                break;
            }
            case 9: {
                deliverValue();
                break;
            }
            case 10: {
                tasks.Task task = (tasks.Task) target;
                try {
                    // A checked or runtime Exception is stored as it is; any other Throwable, such
                    // as an Error, is wrapped in a RuntimeException because setException accepts
                    // only Exception.
                    task.setResult(((Gq)payload).call());
                } catch(Exception e) {
                    task.setException(e);
                } catch(Throwable t) {
                    task.setException(new RuntimeException(t));
                }
                break;
            }
            case 11: {
                drag.DragHelper dragHelper = ((SwipeDismissBehavior)payload).a;
                // Reposts itself on the next animation frame for as long as the drag helper keeps
                // settling; it stops once settling ends or no helper is attached.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    View child = (View)target;
                    WeakHashMap weakHashMap = androidx.core.view.X_2.a;
                    child.postOnAnimation(this);
                }
                break;
            }
            case 12: {
                work.WorkLogger logger = work.WorkLogger.get();
                String tag = scheduling.DelayedWorkTracker.TAG;
                model.WorkSpec workSpec = (model.WorkSpec) target;
                // Logs the spec id before handing the spec to the tracker's scheduler.
                logger.debug(tag, text.Strings.concat("Scheduling work ", workSpec.id));
                ((scheduling.DelayedWorkTracker)payload).scheduler.schedule(workSpec);
                break;
            }
            case 13: {
                support.CallbackHolder holder = (support.CallbackHolder) target;
                Typeface typeface = (Typeface) payload;
                font.FontCallback callback = (font.FontCallback) holder.target;
                // The holder may no longer carry a callback, in which case the font is dropped.
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                }
                break;
            }
            case 14: {
                ((function.ValueConsumer)target).accept(payload);
                break;
            }
            case 15: {
                ads.AdRequestLoader loader = (ads.AdRequestLoader) target;
                try {
                    // A RemoteException from the ad service is logged and not rethrown, so a
                    // failed load ends quietly.
                    loader.service.loadAd(AdRequestParcels.create(loader.context, (AdRequestData) payload));
                } catch (RemoteException e) {
                    adlog.ClientLog.error("Failed to load ad.", e);
                }
                break;
            }
            case 16: {
                ads.BannerView adView = (ads.BannerView) target;
                ads.AdRequestSpec spec = (ads.AdRequestSpec) payload;
                try {
                    adView.controller.load(spec.requestData);
                } catch (IllegalStateException e) {
                    // An IllegalStateException from the controller is reported under the tag
                    // "BaseAdView.loadAd" rather than propagated.
                    tc.b(adView.getContext()).a("BaseAdView.loadAd", e);
                }
                break;
            }
            case 17: {
                ArrayList arrayList = (ArrayList) target;
                // The list size is read once; every binding receives the same source value, and
                // update is called with its own key.
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    binding.Binding layoutSettings = (binding.Binding) obj;
                    source.ValueSource tab = (source.ValueSource) payload;
                    layoutSettings.value = tab.value;
                    layoutSettings.update(layoutSettings.key, layoutSettings.value);
                }
                break;
            }
            case 18: {
                executor.SerialExecutor serialExecutor = (executor.SerialExecutor) target;
                try {
                    ((Runnable) payload).run();
                } finally {
                    // The finally block makes sure the serial executor moves on to its next task
                    // even when this one throws, so the queue keeps draining; the exception itself
                    // still propagates.
                    serialExecutor.scheduleNext();
                }
                break;
            }
            case 19: {
                Wl wl = (Wl) target;
                long longValue = (Long) payload;
                admob.AdServices.instance.clock.getClass();
                // Records elapsed milliseconds under "cld_r"; for example, a start of 1000 and a
                // current elapsedRealtime of 1250 record 250. The getClass() call above only
                // forces a null check on the clock.
                admob.AdTiming.recordDuration(wl, "cld_r", SystemClock.elapsedRealtime() - longValue);
                break;
            }
            case 20: {
                AdFrame frame = (AdFrame) target;
                dynamic.ObjectHandle handle = (dynamic.ObjectHandle) payload;
                // The handle is unwrapped back to the View it wraps before being added to the
                // frame's container.
                View view = (View) dynamic.WrappedObject.unwrap(handle);
                frame.container.addView(view);
                break;
            }
            case 21: {
                handleConstrainedWork();
                break;
            }
            case 22: {
                overlay.OverlayController controller = (overlay.OverlayController) ((overlay.BackgroundTask) target).controller;
                // Applies the bitmap from payload as the overlay activity's window background.
                controller.activity.getWindow().setBackgroundDrawable((BitmapDrawable)payload);
                break;
            }
            // Serves one HTTP connection. It reads the request line and headers, then handles GET
            // (query parameters, then a static directory or the handler) or POST (multipart or
            // URL-encoded form). The finally block closes the socket on every path, including the
            // early break and return statements.
            case 23: {
                app.handlers.AppSetIdClient server = (app.handlers.AppSetIdClient) payload;
                HashMap staticDirectories = server.staticDirectories;
                com.bumptech.glide.f_2 handler = (com.bumptech.glide.f_2) server.handler;
                Socket socket = (Socket) target;
                try {
                    adclient.HttpRequest request = new adclient.HttpRequest(5);
                    HashMap params = request.params;
                    HashMap header = request.headers;
                    InputStream stream = socket.getInputStream();
                    BufferedInputStream input = new BufferedInputStream(stream);
                    // Tokens fill method (lowercased), then uri, then version. For example "GET
                    // /a/b.txt?x=1 HTTP/1.1" gives "get", "/a/b.txt?x=1", path "/a/b.txt" and
                    // "HTTP/1.1"; any extra tokens overwrite version.
                    String line = readLine(input);
                    StringTokenizer tokenizer = new StringTokenizer(line, " ");
                    while (tokenizer.hasMoreTokens()) {
                        if (TextUtils.isEmpty(request.method)) {
                            request.method = tokenizer.nextToken().toLowerCase();
                        } else if (TextUtils.isEmpty(request.uri)) {
                            request.uri = tokenizer.nextToken();
                            request.path = Uri.parse(request.uri).getPath();
                        } else {
                            request.version = tokenizer.nextToken();
                        }
                    }
                    if (TextUtils.isEmpty(request.method) || TextUtils.isEmpty(request.uri)) {
                        Log.e("webserver", "request method or uri is NULL!");
                        // This break leaves the switch without a response; the finally block still
                        // closes the socket.
                        break;
                    }
                    while ((line = readLine(input)) != null) {
                        line = URLDecoder.decode(line, "utf8");
                        int colonIdx = line.indexOf(':');
                        if (colonIdx == -1) {
                            Log.e("webserver", "request head is not contain ':'");
                            // Returning here leaves run() entirely; the finally block still closes
                            // the socket.
                            return;
                        }
                        String key = line.substring(0, colonIdx);
                        int colonSpaceIdx = line.indexOf(' ');
                        if (colonSpaceIdx == -1) {
                            Log.e("webserver", "request head is not contain ': '");
                            return;
                        }
                        String value = line.substring(colonSpaceIdx + 1);
                        header.put(key, value);
                    }
                    // 读取完header，开始读content
                    if (request.method.equals("get")) {
                        // 解析get参数
                        Uri uri = Uri.parse(request.uri);
                        try {
                            // For repeated query names getQueryParameter yields the first value; a
                            // parsing failure is ignored, keeping whatever parameters were already
                            // added.
                            for (String key : uri.getQueryParameterNames()) {
                                String value = uri.getQueryParameter(key);
                                params.put(key, value);
                            }
                        } catch (Exception e) {

                        }
                        // from the first index
                        String uriPlusContext = request.path.substring(1);
                        // For path "/static/img/a.png" the first segment gives context "/static",
                        // and newUri is "img/a.png", resolved under the mapped directory. Paths
                        // with no second slash, or with an unmapped first segment, go to the
                        // handler instead.
                        int slashIdx = uriPlusContext.indexOf("/");
                        if (slashIdx != -1) {
                            String context = "/" + uriPlusContext.substring(0, slashIdx);
                            if (staticDirectories.containsKey(context)) {
                                File file = (File) staticDirectories.get(context);
                                String newUri = request.path.substring(context.length() + 1);
                                File requested = new File(file, newUri);
                                // Canonical paths resolve ".." and symbolic links, so a request
                                // such as "/static/../x" that lands outside the mapped directory
                                // is refused without a response.
                                if (!isInsideDirectory(file, requested)) {
                                    Log.e("webserver", "request path is outside the static directory");
                                    break;
                                }
                                http.StaticFiles.serve(request, socket.getOutputStream(), requested);
                                break;
                            }
                        }
                        // 普通的get请求
                        HttpResponse response = new HttpResponse(socket.getOutputStream());
                        handler.l(request, response);
                    } else if (request.method.equals("post")) {
                        // 读到content type
                        String type = (String) header.get("Content-Type");
                        if (TextUtils.isEmpty(type)) {
                            Log.e("webserver", "request head 'Content-Type' is NULL!");
                            return;
                        }
                        if (type.toLowerCase().startsWith("multipart/form-data; boundary=")) {
                            // For "multipart/form-data; boundary=XYZ" the delimiter becomes
                            // "--XYZ", the form it takes inside the body.
                            String boundary = "--" + type.substring(type.indexOf("boundary=") +9);
                            BufferedInputStream bodyInput = new BufferedInputStream(input);

                            // Multipart fields are added to request.params before the handler sees
                            // the request.
                            readMultipartBody(boundary, bodyInput, request);

                            HttpResponse response = new HttpResponse(socket.getOutputStream());


                            if (header.containsKey("Origin")) {
                                String origin = (String) header.get("Origin");
                                // Only the server's own origin may read its answers, not other sites' pages.
                                if (("http://127.0.0.1:" + socket.getLocalPort()).equals(origin)) {
                                    response.headers.put("Access-Control-Allow-Origin", origin);
                                }
                            }

                            handler.l(request, response);
                        } else {
                            // contentLength stays -1 when the header is missing or not a number
                            // (parseInt of null throws NumberFormatException, which is caught),
                            // and that case gets no response at all.
                            int contentLength = -1;
                            String lengthStr = (String) header.get("Content-Length");
                            try {
                                contentLength = Integer.parseInt(lengthStr);
                            } catch(Exception e) {
                            }
                            if (contentLength > -1) {
                                if (contentLength > 0) {
                                    byte[] buf = new byte[contentLength];
                                    DataInputStream dataInput = new DataInputStream(input);
                                    // readFully blocks until exactly contentLength bytes arrive or
                                    // throws EOFException; the body is then decoded with the
                                    // platform default charset.
                                    dataInput.readFully(buf);
                                    String requestContent = new String(buf);
                                    // For "a=1&b=&=c&d" only a maps to "1": "b=" ends with '=',
                                    // "=c" starts with it, and "d" has none. For "x=1=2" only "1"
                                    // is kept for x.
                                    for (String param : requestContent.split("&")) {
                                        if (param.contains("=")) {
                                            if (param.charAt(0) == '=') continue;
                                            if (param.charAt(param.length() -1) == '=') continue;
                                            String[] p = param.split("=");
                                            params.put(URLDecoder.decode(p[0], "utf8"), URLDecoder.decode(p[1], "utf8"));
                                        }
                                    }
                                }
                                HttpResponse response = new HttpResponse(socket.getOutputStream());


                                if (header.containsKey("Origin")) {
                                    String origin = (String) header.get("Origin");
                                    // Only the server's own origin may read its answers, not other sites' pages.
                                    if (("http://127.0.0.1:" + socket.getLocalPort()).equals(origin)) {
                                        response.headers.put("Access-Control-Allow-Origin", origin);
                                    }
                                }
                                handler.l(request, response);
                            } else {
                                // Reached only when contentLength is still -1; a declared length
                                // of 0 takes the branch above and reaches the handler with no form
                                // parameters.
                                Log.e("webserver", "request POST 'Content-Length' is ZERO!");
                            }
                        }
                    }
                } catch (Exception | OutOfMemoryError e) {
                    // A body too large to hold (its declared Content-Length) fails only this request.
                    Log.e("webserver", "request exception:" + e.toString());
                    // Also catches the IOException that readLine throws when the client closes the
                    // stream early.
                    e.printStackTrace();
                } finally {
                    if (socket != null && !socket.isClosed()) {
                        try {
                            socket.close();
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            }
            case 24: {
                loadAdPreferences();
                break;
            }
            case 25: {
                notifyBillingFailure();
                break;
            }
            case 26: {
                notifyBillingListener();

                break;
            }
            case 27: {
                cancelStaleTask();

                break;
            }
            case 28: {
                notifyBillingSuccess();
                break;
            }
            default: {
                // Fallback for every kind without its own case: it logs codes 24 and 7 with the
                // timeout response and passes the listener an empty list wrapped with tag 21.
                billing.BillingConnection client = (billing.BillingConnection) target;
                billingresponse.ResponseListener listener = (billingresponse.ResponseListener) payload;
                billing.BillingResponse response = billing.BillingResponses.serviceTimeout;
                client.logResult(24, 7, response);
                com.google.android.gms.internal.play_billing.o sharedEmpty = com.google.android.gms.internal.play_billing.q_2.b;
                com.google.android.gms.internal.play_billing.u_2 emptyList = com.google.android.gms.internal.play_billing.u_2.e;
                listener.onResponse(response, new executor.TaggedValue(21, emptyList));
            }
        }
    }

    /**
     * Copies the finished task's result into the listener's result task. The lock guards against
     * the listener being cleared at the same moment, and a null listener means it was detached, so
     * nothing is delivered.
     */
    private void deliverValue() {
        tasks.TaskListener listener;
        tasks.ExecutorListener executorListener = (tasks.ExecutorListener) payload;

        synchronized (executorListener.lock) {
            listener = executorListener.listener;
            if (null == listener) {
                return;
            }
            Object result = ((tasks.Task) target).getResult();
            tasks.Task completionSource = (tasks.Task) listener.primary;
            completionSource.setResult(result);
        }
    }

    /**
     * Forwards the finished task's exception to the failure listener while holding the listener's
     * secondary object as a lock; Checks.notNull is called on the exception before it is passed
     * on.
     */
    private void deliverError() {
        tasks.TaskListener listener = (tasks.TaskListener) payload;
        synchronized (listener.secondary) {
            tasks.FailureListener completionSource = (tasks.FailureListener) listener.primary;
            Exception e = ((tasks.Task) target).getException();
            util.Checks.notNull(e);
            completionSource.onFailure(e);
        }
    }

    /**
     * Hands the finished task itself to the completion listener while holding the same secondary
     * lock as deliverError.
     */
    private void deliverResult() {
        tasks.TaskListener listener = (tasks.TaskListener) payload;
        synchronized (listener.secondary) {
            tasks.CompleteListener completionSource = (tasks.CompleteListener) listener.primary;
            completionSource.onComplete((tasks.Task) target);
        }
    }

    /**
     * Compares canonical paths, and only after adding a trailing separator, so base "/data/www"
     * accepts "/data/www/a" and the base itself but rejects "/data/www2". getCanonicalPath may
     * throw IOException, which reaches the request's catch block.
     */
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

    /**
     * Reads bytes up to CRLF and decodes them as UTF-8, so "Host: x\r\n" returns "Host: x". A CR
     * only sets a flag and is never stored; a bare LF is kept as data. An empty line returns null,
     * which callers treat as the end of a header block, and end of stream throws
     * IOException("EOF").
     */
    public static String readLine(BufferedInputStream bufferedInputStream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean cr = false;
        while(true) {
            int data = bufferedInputStream.read();
            switch(data) {
                case -1: throw new IOException("EOF");
                case (int) '\r': cr = true; continue;
                case (int) '\n': {
                    if (cr) {
                        cr = false;
                        String line;
                        if ((line = new String(bytes.toByteArray(), StandardCharsets.UTF_8)).length() == 0) return null;
                        return line;
                    }
                } default: bytes.write(data); continue;
            }
        }
    }
    /**
     * Parses the body as a leading delimiter, then parts. After each delimiter two bytes are read:
     * "--" ends the body, anything else is taken as the CRLF before a part's Content-Disposition
     * line. Non-file parts are stored in request.params, and the first file part stops parsing
     * without reading its data.
     */
    public static void readMultipartBody(String boundary, BufferedInputStream bufferedInputStream, adclient.HttpRequest request) throws IOException {

        String[] dispositionParts;
        String fileNameTrim = null;
        HashMap fields = request.params;

        // Logs the request line, headers and any parameters gathered so far, before the body is
        // read.
        Log.i("webserver", "method:" + request.method);
        Log.i("webserver", "version:" + request.version);
        Log.i("webserver", "uri:" + request.uri);
        Log.i("webserver", "path:" + request.path);
        Iterator headerIterator = request.headers.entrySet().iterator();
        while (headerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) headerIterator.next();
            Log.i("webserver", "header key:" + ((String) entry.getKey()) + "  value:" + ((String) entry.getValue()));
        }
        Iterator paramIterator = fields.entrySet().iterator();
        while (paramIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) paramIterator.next();
            Log.i("webserver", "params key:" + ((String) entry.getKey()) + "  value:" + ((String) entry.getValue()));
        }

        Log.i("webserver", "boundary=" + boundary);

        // 读取boundary
        int boundarySize = boundary.length();
        byte[] skipHeaderChar = new byte[2];
        byte[] skipContentChar = new byte[boundarySize];
        int alreadyRead = 0;
        // read may return fewer bytes than asked for, so it loops until the whole delimiter is in;
        // a negative count means the stream ended early.
        while (alreadyRead < boundarySize) {
            int readSize = bufferedInputStream.read(skipContentChar, alreadyRead, boundarySize - alreadyRead);
            if (readSize < 0) throw new EOFException();
            alreadyRead += readSize;
        }
        String boundaryText = new String(skipContentChar);
        Log.i("webserver", "boundary start:".concat(boundaryText));
        // The body must open with the delimiter itself; anything else aborts parsing with no
        // fields added.
        if (!TextUtils.equals(boundaryText, boundary)) {
            Log.e("webserver", "multipart/form-data boundary start error!");
            return;
        }

        while (true) {
            alreadyRead = 0;
            while(alreadyRead < 2) {
                int readSize = bufferedInputStream.read(skipHeaderChar,  alreadyRead, 2-alreadyRead);
                if (readSize < 0) throw new EOFException();
                alreadyRead += readSize;
            }

            String separator = new String(skipHeaderChar);
            // Example body "--XYZ\r\nContent-Disposition: form-data;
            // name=\"a\"\r\n\r\nhello\r\n--XYZ--": after the first part the two bytes read here
            // are "--", so parsing ends with a mapped to "hello".
            if (TextUtils.equals(separator , "--")) return; // end

            String disposition = URLDecoder.decode(readLine(bufferedInputStream), "utf8");
            Log.i("webserver", "Content-Disposition:" + disposition);
            boolean filepart = false;
            String headerLowerCase = disposition.toLowerCase();
            if (!headerLowerCase.startsWith("content-disposition: ")) {
                Log.e("webserver", "multipart/form-data header Content-Disposition error!");
                return;
            }
            int start = headerLowerCase.indexOf("content-disposition: ");

            // 21 is the length of "content-disposition: "; the remainder is split on "; ", so
            // `form-data; name="a"; filename="p.jpg"` gives three parts.
            dispositionParts = disposition.substring(start + 21).split("; ");


            // 读到kv值
            String fieldName = null;
            for (String part : dispositionParts) {
                if (part.startsWith("name=")) {
                    fieldName = part.replace("name=", "");
                    if (fieldName.startsWith("\"") && fieldName.endsWith("\"")) {
                        fieldName = fieldName.substring(1, fieldName.length() -1);
                    }
                    continue;
                }
                if (part.startsWith("filename=")) {
                    // A quoted filename loses its quotes and its last extension, so "p.jpg"
                    // becomes p, and the part is marked as a file.
                    fileNameTrim = part.replace("filename=", "");
                    if (fileNameTrim.startsWith("\"") && fileNameTrim.endsWith("\"")) {
                        fileNameTrim = fileNameTrim.substring(1, fileNameTrim.length() -1);
                        if (fileNameTrim.contains(".")) {
                            fileNameTrim = fileNameTrim.substring(0, fileNameTrim.lastIndexOf("."));
                        }
                    }
                    filepart = true;
                }
            }

            if (!filepart) {

                // A field's header must be followed by an empty line, which readLine returns as
                // null; otherwise parsing stops.
                String blankLine = readLine(bufferedInputStream);
                if (!TextUtils.isEmpty(blankLine)) {
                    Log.e("webserver", "multipart/form-data after key must rn!");
                    return;
                }
                // The value is a single URL-decoded line; the delimiter is then read by length,
                // directly after that line's CRLF.
                String fieldValue = URLDecoder.decode(readLine(bufferedInputStream), "utf8");
                fields.put(fieldName, fieldValue);//将属性键值对放入map

                // 读end content！
                alreadyRead = 0;
                while (alreadyRead < boundarySize) {
                    int readSize = bufferedInputStream.read(skipContentChar, alreadyRead, boundarySize - alreadyRead);
                    if (readSize < 0) throw new EOFException();
                    alreadyRead += readSize;
                }
                boundaryText = new String(skipContentChar);
                if (!TextUtils.equals(boundaryText, boundary)) {
                    Log.e("webserver", "multipart/form-data boundary start error!");
                    return;
                }
            } else {
                // a file part ends the form parsing
                break;
            }
        }
    }
    /**
     * Loads the ad settings stored in the "admob" preferences (mode 0) into the manager while
     * holding its lock. Each key is read with the manager's current value as the default, so
     * missing keys leave in-memory values unchanged. Any Throwable is reported and logged instead
     * of escaping the background thread.
     */
    private void loadAdPreferences() {
        adcore.AdPreferenceManager manager = (adcore.AdPreferenceManager) target;
        SharedPreferences sharedPreferences = ((Context) payload).getSharedPreferences("admob", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            synchronized (manager.lock) {
                manager.preferences = sharedPreferences;
                manager.editor = edit;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                manager.useHttps = manager.preferences.getBoolean("use_https", manager.useHttps);
                manager.contentUrlOptedOut = manager.preferences.getBoolean("content_url_opted_out", manager.contentUrlOptedOut);
                manager.contentUrlHashes = manager.preferences.getString("content_url_hashes", manager.contentUrlHashes);
                manager.gadIdless = manager.preferences.getBoolean("gad_idless", manager.gadIdless);
                manager.contentVerticalOptedOut = manager.preferences.getBoolean("content_vertical_opted_out", manager.contentVerticalOptedOut);
                manager.contentVerticalHashes = manager.preferences.getString("content_vertical_hashes", manager.contentVerticalHashes);
                manager.versionCode = manager.preferences.getInt("version_code", manager.versionCode);
                // When both checks pass, the cached app settings are replaced with an empty string
                // and a zero timestamp instead of being read from storage.
                if ((Boolean) v8.g.s() && adclient.AdClientConfig.instance.settings.skipCachedAppSettings) {
                    manager.appSettings = new Pd("", 0L);
                } else {
                    String string = manager.preferences.getString("app_settings_json", manager.appSettings.e);
                    long lastUpdate = manager.preferences.getLong("app_settings_last_update_ms", manager.appSettings.f);
                    manager.appSettings = new Pd(string, lastUpdate);
                }
                manager.appLastBackgroundTimeMs = manager.preferences.getLong("app_last_background_time_ms", manager.appLastBackgroundTimeMs);
                manager.requestInSessionCount = manager.preferences.getInt("request_in_session_count", manager.requestInSessionCount);
                manager.firstAdRequestTimeMs = manager.preferences.getLong("first_ad_req_time_ms", manager.firstAdRequestTimeMs);
                manager.neverPoolSlots = manager.preferences.getStringSet("never_pool_slots", manager.neverPoolSlots);
                manager.displayCutout = manager.preferences.getString("display_cutout", manager.displayCutout);
                manager.appMeasurementNpa = manager.preferences.getInt("app_measurement_npa", manager.appMeasurementNpa);
                manager.sdAppMeasureNpa = manager.preferences.getInt("sd_app_measure_npa", manager.sdAppMeasureNpa);
                manager.sdAppMeasureNpaTimestamp = manager.preferences.getLong("sd_app_measure_npa_ts", manager.sdAppMeasureNpaTimestamp);
                manager.inspectorInfo = manager.preferences.getString("inspector_info", manager.inspectorInfo);
                manager.linkedDevice = manager.preferences.getBoolean("linked_device", manager.linkedDevice);
                manager.linkedAdUnit = manager.preferences.getString("linked_ad_unit", manager.linkedAdUnit);
                manager.inspectorUiStorage = manager.preferences.getString("inspector_ui_storage", manager.inspectorUiStorage);
                manager.tcString = manager.preferences.getString("IABTCF_TCString", manager.tcString);
                manager.hasConsentForCookies = manager.preferences.getInt("gad_has_consent_for_cookies", manager.hasConsentForCookies);
                try {
                    // Unparsable stored JSON keeps the previous nativeAdvancedSettings and logs a
                    // warning; a missing key yields an empty object.
                    manager.nativeAdvancedSettings = new JSONObject(manager.preferences.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    adlog.ClientLog.warn("Could not convert native advanced settings to json object", e);
                }
                // Called last, after every stored field has been assigned, and still under the
                // lock.
                manager.onPreferencesLoaded();
            }
        } catch (Throwable th2) {
            admob.AdServices.instance.exceptionReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", th2);
            adcore.AdLog.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th2);
        }
    }

    /**
     * Holds the worker's g lock so that the check of h and the call on i happen together. When h
     * is set, a new RetryResult goes to i.i; otherwise the target result goes to i.k.
     */
    private void handleConstrainedWork() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) payload;
        synchronized (constraintTrackingWorker.g) {
            ConstraintTrackingWorker worker = (ConstraintTrackingWorker) payload;
            if (worker.h) {
                work.RetryResult retry = new work.RetryResult();
                worker.i.i(retry);
            } else {
                worker.i.k((concurrent.ListenableResult) target);
            }
        }
    }

    /**
     * Cancels the future with interruption only while it is still running, logs the timeout, then
     * runs the optional callback; a future that has already finished or been canceled is left
     * alone and the callback is skipped.
     */
    private void cancelStaleTask() {
        Future<?> future = (Future<?>) target;
        Runnable callback = (Runnable) payload;
        if (!future.isDone() && !future.isCancelled()) {
            future.cancel(true);
            com.google.android.gms.internal.play_billing.t_2.h("BillingClient", "Async task is taking too long, cancel it!");
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * Forwards the result with a null purchase list to the broadcast manager's listener, or only
     * logs when none is set.
     */
    private void notifyBillingListener() {
        billing.BillingConnection client = (billing.BillingConnection) target;
        billing.BillingResponse result = (billing.BillingResponse) payload;
        if ((billinglistener.PurchaseListener)client.broadcastManager.listener != null) {
            ((billinglistener.PurchaseListener)client.broadcastManager.listener).onPurchasesUpdated(result, null);
        } else {
            com.google.android.gms.internal.play_billing.t_2.h("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }

    /**
     * Logs the service-timeout response with codes 24 and 3 before passing it to the listener's
     * onFailure.
     */
    private void notifyBillingFailure() {
        billing.BillingConnection client = (billing.BillingConnection) target;
        billinglistener.ConnectionListener listener = (billinglistener.ConnectionListener) payload;
        billing.BillingResponse response = billing.BillingResponses.serviceTimeout;
        client.logResult(24, 3, response);
        listener.onFailure(response);
    }

    /**
     * Logs codes 24 and 4 and passes the same service-timeout response object to onSuccess.
     */
    private void notifyBillingSuccess() {
        billing.BillingConnection client = (billing.BillingConnection) target;
        billinglistener.ConnectionListener listener = (billinglistener.ConnectionListener) payload;
        billing.BillingResponse response = billing.BillingResponses.serviceTimeout;
        client.logResult(24, 4, response);
        listener.onSuccess(response);
    }
}
