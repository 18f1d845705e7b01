/*
 * Carries a package-visible Session field that is null until assigned.
 */
package app.core;

public class TaskRequest {
    Session session;
}
