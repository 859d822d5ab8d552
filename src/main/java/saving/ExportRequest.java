package saving;

// Target of the create-document result: ActionHandler.onActivityResult copies the fetched file
// of this exporter to the picked Uri.
public final class ExportRequest {
    public final FileExporter exporter;

    public ExportRequest(FileExporter exporter) {
        this.exporter = exporter;
    }
}
