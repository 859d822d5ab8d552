/*
 * Handles a dialog button click according to the requestType fixed at construction: 0 posts a
 * MainRunnable to the activity's UI thread, 1 finishes the activity, and any other value runs a
 * storage-permission request. The request path looks for the Activity behind the activity's self
 * context and rejects a missing, finishing or destroyed host or an empty permission list. When
 * PermissionHelper.debuggable is true, it also checks the request against the manifest and the
 * target SDK and throws on any violation. It then adds the companion permissions the running
 * platform needs, and either reports immediate success through a MultiHandler or passes the list
 * to PermissionRequester.
 */
package app.main.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import app.click.MultiHandler;

import store.HistoryStore;

import gp.BillingViewModel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import text.ScriptBuilder;

import org.xmlpull.v1.XmlPullParserException;

import permissions.PermissionHelper;
import permissions.PermissionRequester;

import eddy.base.common.BaseActivity;

import video.download.tube.player.browse.blion.primary.AcyMain;

/**
 * 对话框按钮点击监听处理器
 * 根据 requestType 分派 MessageDialog 的按钮点击
 */
public final class DialogClickHandler implements OnDialogButtonClickListener {
    /** 当前处理的请求类型：0=在界面线程执行 MainRunnable，1=关闭页面，其他=存储权限请求 */
    public final int requestType;
    /**
     * Target activity for every request type; its self field supplies the context that the
     * permission path inspects and requests from.
     */
    public final AcyMain activity;

    /**
     * Stores both values without checks; requestType is only read when onClick runs, so any int is
     * accepted and every value other than 0 and 1 selects the permission path.
     */
    public DialogClickHandler(AcyMain activity, int type) {
        this.requestType = type;
        this.activity = activity;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        AcyMain mainActivity = activity;

        // Example: new DialogClickHandler(a, 2) and new DialogClickHandler(a, -1) both reach the
        // default branch and request permissions.
        switch (requestType) {
            case 0:
                // 在界面线程中执行 MainRunnable
                // The Runnable is posted to the UI thread of the main activity.
                mainActivity.runOnUiThread(new MainRunnable(this, 0));
                break;

            case 1:
                // 关闭当前页面
                // Closing the page is the whole action for type 1, and no other state is touched.
                mainActivity.finish();
                break;

            default:
                // 其他请求类型为存储权限请求
                BillingViewModel billing = AcyMain.billingViewModel;
                BaseActivity self = mainActivity.self;
                // The request starts from a single WRITE_EXTERNAL_STORAGE entry, converted by
                // PermissionHelper.toList.
                ArrayList<String> permissions = PermissionHelper.toList(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                
                ArrayList<String> permissionList = permissions.isEmpty() ? null : new ArrayList<>(permissions);
                // The MultiHandler built with 5 and this handler is the completion callback: it is
                // told directly when everything is already granted, and otherwise it is handed to
                // PermissionRequester.
                MultiHandler handler = new MultiHandler(5, this);
                
                // Without a self context nothing is checked or requested, and the click falls
                // through to return false.
                if (self != null) {
                    // The history store is created lazily on first use and then shared through the
                    // static PermissionHelper.store by every later request.
                    if (PermissionHelper.store == null) {
                        PermissionHelper.store = new HistoryStore(10);
                    }
                    HistoryStore historyStore = PermissionHelper.store;
                    // All checks and additions below work on this copy, so companion permissions
                    // added later never change permissionList.
                    ArrayList<String> permissionsCopy = new ArrayList<>(permissionList);
                    
                    // The debug decision tests the flag bit with value 2 in the application flags
                    // on first use and caches it in PermissionHelper.debuggable, so later requests
                    // reuse it without reading ApplicationInfo again.
                    if (PermissionHelper.debuggable == null) {
                        PermissionHelper.debuggable = (self.getApplicationInfo().flags & 2) != 0;
                    }
                    
                    Boolean isDebug = PermissionHelper.debuggable;
                    Activity hostActivity = null;
                    Context context = self;
                    
                    // 沿 ContextWrapper 链查找所属的 Activity
                    while (true) {
                        if (context instanceof Activity) {
                            hostActivity = (Activity) context;
                            break;
                        }
                        if (!(context instanceof ContextWrapper) || (context = ((ContextWrapper) context).getBaseContext()) == null) {
                            break;
                        }
                    }
                    
                    // Each of these four guards throws when isDebug is true and otherwise returns
                    // false quietly, so without the debug flag no request is made for a missing,
                    // finishing or destroyed activity or for an empty list.
                    if (hostActivity == null) {
                        if (isDebug) {
                            throw new IllegalArgumentException("The instance of the context must be an activity object");
                        }
                        return false;
                    }
                    
                    if (hostActivity.isFinishing()) {
                        if (isDebug) {
                            throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
                        }
                        return false;
                    }
                    
                    if (hostActivity.isDestroyed()) {
                        if (isDebug) {
                            throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
                        }
                        return false;
                    }
                    
                    if (permissionsCopy.isEmpty()) {
                        if (isDebug) {
                            throw new IllegalArgumentException("The requested permission cannot be empty");
                        }
                        return false;
                    }
                    
                    // In debug mode, every String-typed field declared on PermissionHelper is read
                    // with get(null) and collected as the allowed permission names, and a
                    // requested permission outside that set throws. If PermissionHelper declares
                    // no fields at all, this check is skipped.
                    if (isDebug) {
                        ArrayList<String> dangerousPermissions = new ArrayList<>();
                        Class<?> clazz = PermissionHelper.class;
                        Field[] ownerFields = clazz.getDeclaredFields();
                        if (ownerFields.length != 0) {
                            for (Field field : ownerFields) {
                                if (String.class.equals(field.getType())) {
                                    try {
                                        String permission = (String) field.get(null);
                                        dangerousPermissions.add(permission);
                                    } catch (IllegalAccessException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            }
                            
                            for (String permission : permissionsCopy) {
                                if (!dangerousPermissions.contains(permission)) {
                                    throw new IllegalArgumentException(ScriptBuilder.join("The ", permission, " is not a dangerous permission or special permission, please do not apply dynamically"));
                                }
                            }
                        }
                    }
                    
                    // The storage checks run only when READ, WRITE or MANAGE external storage is
                    // requested, and they compare manifest settings against the app's
                    // targetSdkVersion.
                    if (isDebug) {
                        if (permissionsCopy.contains("android.permission.MANAGE_EXTERNAL_STORAGE") || 
                            permissionsCopy.contains("android.permission.READ_EXTERNAL_STORAGE") || 
                            permissionsCopy.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            
                            // Stays false unless the application metaData has a ScopedStorage
                            // entry whose string form parses as true; a failed package lookup is
                            // only logged and leaves it false.
                            boolean foundScopedMeta = false;
                            try {
                                ApplicationInfo appInfo = self.getPackageManager().getApplicationInfo(self.getPackageName(), 128);
                                BaseBundle metaData = appInfo.metaData;
                                if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                    foundScopedMeta = Boolean.parseBoolean(String.valueOf(metaData.get("ScopedStorage")));
                                }
                            } catch (PackageManager.NameNotFoundException exception) {
                                exception.printStackTrace();
                            }
                            
                            // When readManifest returns null, the manifest-based storage checks
                            // are skipped entirely.
                            XmlResourceParser parser = PermissionHelper.readManifest(self);
                            if (parser != null) {
                                try {
                                    String namespace = "http://schemas.android.com/apk/res/android";
                                    // Walks parser events until the first application start tag.
                                    // Any other start tag falls through to default and advances.
                                    // END_DOCUMENT breaks the switch and then the loop. After the
                                    // application checks, the trailing break also stops the scan,
                                    // so only one application tag is ever inspected.
                                    while (true) {
                                        switch (parser.getEventType()) {
                                            case XmlResourceParser.START_TAG:
                                                if ("application".equals(parser.getName())) {
                                                    int targetSdkVersion = self.getApplicationInfo().targetSdkVersion;
                                                    boolean foundLegacyStorage = parser.getAttributeBooleanValue(namespace, "requestLegacyExternalStorage", false);
                                                    
                                                    // Example: targetSdkVersion 29, no
                                                    // requestLegacyExternalStorage attribute,
                                                    // WRITE_EXTERNAL_STORAGE requested and no
                                                    // ScopedStorage meta-data gives true && true &&
                                                    // (false || true), so this throws. Setting
                                                    // ScopedStorage to true without
                                                    // MANAGE_EXTERNAL_STORAGE lets it pass.
                                                    if (targetSdkVersion >= 29 && !foundLegacyStorage &&
                                                        (permissionsCopy.contains("android.permission.MANAGE_EXTERNAL_STORAGE") || !foundScopedMeta)) {
                                                        throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version");
                                                    }
                                                    
                                                    // This can only throw when the first rule did not,
                                                    // that is when requestLegacyExternalStorage is true.
                                                    // At targetSdkVersion 30 or above, a request without
                                                    // MANAGE_EXTERNAL_STORAGE still needs ScopedStorage
                                                    // meta-data set to true.
                                                    if (targetSdkVersion >= 30 && !permissionsCopy.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && !foundScopedMeta) {
                                                        throw new IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use MANAGE_EXTERNAL_STORAGE to apply for permission");
                                                    }
                                                    
                                                    break;
                                                }
                                            default:
                                                if (parser.next() == XmlResourceParser.END_DOCUMENT) {
                                                    break;
                                                }
                                                continue;
                                        }
                                        break;
                                    }
                                } catch (IOException | XmlPullParserException exception) {
                                    // Parse errors are only logged; finally closes the parser
                                    // whether the scan ended normally, by an exception, or by one
                                    // of the throws above.
                                    exception.printStackTrace();
                                } finally {
                                    parser.close();
                                }
                            }
                        }
                        
                        // At targetSdkVersion 31 or above, requesting fine location without coarse
                        // location in the same list throws.
                        if (self.getApplicationInfo().targetSdkVersion >= 31 && 
                            permissionsCopy.contains("android.permission.ACCESS_FINE_LOCATION") && 
                            !permissionsCopy.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                            throw new IllegalArgumentException("If your app targets Android 12 or higher and requests the ACCESS_FINE_LOCATION runtime permission, you must also request the ACCESS_COARSE_LOCATION permission. You must include both permissions in a single runtime request.");
                        }
                        
                        // A background-location request must stay location-only. Coarse without
                        // fine throws, and any permission other than the three location ones also
                        // throws.
                        if (permissionsCopy.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            if (permissionsCopy.contains("android.permission.ACCESS_COARSE_LOCATION") && 
                                !permissionsCopy.contains("android.permission.ACCESS_FINE_LOCATION")) {
                                throw new IllegalArgumentException("The application for background location permissions must include precise location permissions");
                            }
                            
                            for (String permission : permissionsCopy) {
                                if (!"android.permission.ACCESS_FINE_LOCATION".equals(permission) && 
                                    !"android.permission.ACCESS_COARSE_LOCATION".equals(permission) && 
                                    !"android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                                    throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                                }
                            }
                        }
                        
                        // Picks the lowest targetSdkVersion the request needs, testing the groups
                        // in this fixed order so that the first match wins. Example:
                        // BLUETOOTH_SCAN together with MANAGE_EXTERNAL_STORAGE needs 31, while
                        // WRITE_EXTERNAL_STORAGE alone falls through to 23. An app targeting 30
                        // that asks for BLUETOOTH_CONNECT throws below.
                        int targetApi;
                        if (permissionsCopy.contains("android.permission.BLUETOOTH_SCAN") || 
                            permissionsCopy.contains("android.permission.BLUETOOTH_CONNECT") || 
                            permissionsCopy.contains("android.permission.BLUETOOTH_ADVERTISE")) {
                            targetApi = 31;
                        } else if (permissionsCopy.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            targetApi = 30;
                        } else if (permissionsCopy.contains("android.permission.ACCEPT_HANDOVER")) {
                            targetApi = 28;
                        } else if (permissionsCopy.contains("android.permission.ACCESS_BACKGROUND_LOCATION") || 
                                   permissionsCopy.contains("android.permission.ACTIVITY_RECOGNITION") || 
                                   permissionsCopy.contains("android.permission.ACCESS_MEDIA_LOCATION")) {
                            targetApi = 29;
                        } else if (permissionsCopy.contains("android.permission.REQUEST_INSTALL_PACKAGES") || 
                                   permissionsCopy.contains("android.permission.ANSWER_PHONE_CALLS") || 
                                   permissionsCopy.contains("android.permission.READ_PHONE_NUMBERS")) {
                            targetApi = 26;
                        } else {
                            targetApi = 23;
                        }
                        
                        if (self.getApplicationInfo().targetSdkVersion < targetApi) {
                            throw new RuntimeException(ScriptBuilder.formatWithCount(targetApi, "The targetSdkVersion SDK must be ", " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permissions"));
                        }
                    }
                    
                    if (isDebug) {
                        // Maps each uses-permission name in the manifest to its maxSdkVersion,
                        // using Integer.MAX_VALUE when the attribute is absent; a later duplicate
                        // name overwrites the earlier entry.
                        HashMap<String, Integer> manifestPermissions = new HashMap<>();
                        XmlResourceParser parser2 = PermissionHelper.readManifest(self);
                        if (parser2 != null) {
                            try {
                                String namespace2 = "http://schemas.android.com/apk/res/android";
                                while (true) {
                                    try {
                                        // A read error during the scan is logged and ends it,
                                        // keeping whatever entries were already collected.
                                        if (parser2.getEventType() == 2 && "uses-permission".equals(parser2.getName())) {
                                            String permissionName = parser2.getAttributeValue(namespace2, "name");
                                            int maxSdk = parser2.getAttributeIntValue(namespace2, "maxSdkVersion", Integer.MAX_VALUE);
                                            manifestPermissions.put(permissionName, maxSdk);
                                        }
                                        if (parser2.next() == XmlResourceParser.END_DOCUMENT) {
                                            break;
                                        }
                                    } catch (IOException | XmlPullParserException exception) {
                                        exception.printStackTrace();
                                        break;
                                    }
                                }
                            } finally {
                                parser2.close();
                            }
                        }
                        
                        // If the manifest scan found nothing, falls back to the package's
                        // requestedPermissions, each treated as uncapped with Integer.MAX_VALUE.
                        // If that is empty too, the next check throws.
                        if (manifestPermissions.isEmpty()) {
                            try {
                                PackageManager pm = self.getPackageManager();
                                String packageName = self.getPackageName();
                                PackageInfo packageInfo = pm.getPackageInfo(packageName, 4096);
                                String[] requestedPermissions = packageInfo.requestedPermissions;
                                if (requestedPermissions != null) {
                                    for (String permissionName : requestedPermissions) {
                                        manifestPermissions.put(permissionName, Integer.MAX_VALUE);
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException exception) {
                                exception.printStackTrace();
                            }
                        }
                        
                        if (manifestPermissions.isEmpty()) {
                            throw new IllegalStateException("No permissions are registered in the AndroidManifest.xml file");
                        }
                        
                        int minSdkVersion;
                        // ApplicationInfo.minSdkVersion is read only on API 24 and above; older
                        // devices assume 23.
                        if (Build.VERSION.SDK_INT >= 24) {
                            minSdkVersion = self.getApplicationInfo().minSdkVersion;
                        } else {
                            minSdkVersion = 23;
                        }
                        
                        // For each requested permission, any legacy companions are passed to
                        // PermissionHelper.putMaxSdk with caps such as 30 or 29, followed by the
                        // permission itself with Integer.MAX_VALUE. Example: with minSdkVersion 28
                        // and MANAGE_EXTERNAL_STORAGE, READ and WRITE external storage are passed
                        // with 29 before MANAGE itself. NOTIFICATION_SERVICE is skipped.
                        for (String permission : permissionsCopy) {
                            if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                                continue;
                            }
                            
                            if (minSdkVersion < 31) {
                                if ("android.permission.BLUETOOTH_SCAN".equals(permission)) {
                                    PermissionHelper.putMaxSdk(manifestPermissions, "android.permission.BLUETOOTH_ADMIN", 30);
                                    PermissionHelper.putMaxSdk(manifestPermissions, "android.permission.ACCESS_COARSE_LOCATION", 30);
                                }
                                if ("android.permission.BLUETOOTH_CONNECT".equals(permission)) {
                                    PermissionHelper.putMaxSdk(manifestPermissions, "android.permission.BLUETOOTH", 30);
                                }
                                if ("android.permission.BLUETOOTH_ADVERTISE".equals(permission)) {
                                    PermissionHelper.putMaxSdk(manifestPermissions, "android.permission.BLUETOOTH_ADMIN", 30);
                                }
                            }
                            
                            if (minSdkVersion < 30 && "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                                PermissionHelper.putMaxSdk(manifestPermissions, "android.permission.READ_EXTERNAL_STORAGE", 29);
                                PermissionHelper.putMaxSdk(manifestPermissions, "android.permission.WRITE_EXTERNAL_STORAGE", 29);
                            }
                            
                            if (minSdkVersion < 29 && "android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                                PermissionHelper.putMaxSdk(manifestPermissions, "android.permission.BODY_SENSORS", 26);
                            }
                            
                            if (minSdkVersion < 26 && "android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                                PermissionHelper.putMaxSdk(manifestPermissions, "android.permission.READ_PHONE_STATE", 25);
                            }
                            
                            PermissionHelper.putMaxSdk(manifestPermissions, permission, Integer.MAX_VALUE);
                        }
                    }
                    
                    // From here on the list is adjusted for the device's running SDK_INT rather
                    // than for targetSdkVersion, and these steps run whether or not isDebug is
                    // set. Below API 31, BLUETOOTH_SCAN brings ACCESS_COARSE_LOCATION along.
                    if (Build.VERSION.SDK_INT < 31 && permissionsCopy.contains("android.permission.BLUETOOTH_SCAN") && 
                        !permissionsCopy.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        permissionsCopy.add("android.permission.ACCESS_COARSE_LOCATION");
                    }
                    
                    if (Build.VERSION.SDK_INT < 31 && permissionsCopy.contains("android.permission.BLUETOOTH_SCAN")) {
                        permissionsCopy.add("android.permission.ACCESS_COARSE_LOCATION");
                    }
                    
                    // Combining MANAGE with READ or WRITE external storage throws in every build.
                    // Below API 30, the two older storage permissions are then added so the
                    // request still covers that platform.
                    if (permissionsCopy.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        if (permissionsCopy.contains("android.permission.READ_EXTERNAL_STORAGE") || 
                            permissionsCopy.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                        }
                        
                        if (Build.VERSION.SDK_INT < 30) {
                            permissionsCopy.add("android.permission.READ_EXTERNAL_STORAGE");
                            permissionsCopy.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    }
                    
                    // READ_PHONE_STATE and BODY_SENSORS are added as companions when
                    // PermissionHelper reports the newer permission's API unavailable; the
                    // contains checks keep them from being added twice.
                    if (!PermissionHelper.isPhoneNumbersApi() && permissionsCopy.contains("android.permission.READ_PHONE_NUMBERS") && 
                        !permissionsCopy.contains("android.permission.READ_PHONE_STATE")) {
                        permissionsCopy.add("android.permission.READ_PHONE_STATE");
                    }
                    
                    if (!PermissionHelper.isBodySensorsApi() && permissionsCopy.contains("android.permission.ACTIVITY_RECOGNITION") && 
                        !permissionsCopy.contains("android.permission.BODY_SENSORS")) {
                        permissionsCopy.add("android.permission.BODY_SENSORS");
                    }
                    
                    // When every permission in the adjusted list is already granted, the handler
                    // is told success directly and no request is sent.
                    if (PermissionHelper.hasAllPermissions(self, permissionsCopy)) {
                        handler.onConfirmExit(true);
                        return false;
                    }
                    
                    // PermissionRequester receives a further copy of the final adjusted list,
                    // together with the host activity, the shared history store and the handler.
                    ArrayList<String> finalPermissionsCopy = new ArrayList<>(permissionsCopy);
                    PermissionRequester.request(hostActivity, finalPermissionsCopy, historyStore, handler);
                }
                break;
        }
        
        // Every path that does not throw returns false, including the early exits and the
        // already-granted case.
        return false;
    }
}
