// Stand-in for AndroidX Room (androidx.room): RoomOpenHelper.ValidationResult.
package app.schema;

public final class SchemaCheck {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public SchemaCheck(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
