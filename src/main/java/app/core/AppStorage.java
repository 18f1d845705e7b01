/*
 * One static field that other code sets and reads; it is null until assigned.
 */
package app.core;

/** The app's files-dir path; the extracted sound data lives under it. */
public final class AppStorage {
    public static String basePath;
}
