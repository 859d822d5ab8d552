// Stand-in for AndroidX Room (androidx.room): the database the invalidation refresh runs on.
package common;

public class DatabaseFileUtil {
}
