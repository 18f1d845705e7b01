/*
 * One boolean getter, getUseAppInfoModified, with no further contract.
 */
package app.core;

public interface AppInfoModifiedFlags {
    boolean getUseAppInfoModified();
}
