/*
 * Builds the process-wide WebView provider factory once, when the class is initialized. The object
 * from FileUtils.createProviderFactory is wrapped in a proxy of the boundary interface and held by
 * a kind-16 DelegatingAdapter.
 */
package app.webview.compat;

import app.util2.AppUtils;

import java.lang.reflect.InvocationTargetException;

import loader.FileUtils;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewFactory {
    public static final ProviderFactory provider;

    static {
        ProviderFactory factory;
        try {
            factory = new DelegatingAdapter(16, (WebViewProviderFactoryBoundaryInterface) AppUtils.newProxyInstance(WebViewProviderFactoryBoundaryInterface.class, FileUtils.createProviderFactory()));
        } catch (IllegalAccessException e) {
            // Any other reflection failure aborts class initialization, so every later use of
            // WebViewFactory fails too.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        } catch (ClassNotFoundException unused) {
            // No WebView provider with support library glue is installed.
            factory = new IncompatibleProviderFactory();
        } catch (NoSuchMethodException e3) {
            throw new RuntimeException(e3);
        }
        provider = factory;
    }
}
