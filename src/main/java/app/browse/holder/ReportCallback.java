package app.browse.holder;

// Receives media reports of the browser windows (BrowserCallbackImpl).
public interface ReportCallback {
}
