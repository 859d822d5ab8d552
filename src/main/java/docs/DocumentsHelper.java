package docs;

import android.net.Uri;
import android.provider.DocumentsContract;

/** Document ids and URIs of a folder the user picked (OPEN_DOCUMENT_TREE). */
public final class DocumentsHelper {
    public static String getTreeDocumentId(Uri treeUri) {
        try {
            return DocumentsContract.getTreeDocumentId(treeUri);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Uri buildDocumentUri(Uri treeUri, String documentId) {
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
    }
}
