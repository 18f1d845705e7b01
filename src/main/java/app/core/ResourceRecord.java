/*
 * Holds a resource's offset, length, name and path in final fields set once by the constructor.
 */
package app.core;

final class ResourceRecord {
  public final long offset;
  
  public final long length;
  
  public final String name;
  
  public final String path;

  public ResourceRecord(long offset, long length, String name, String path) {
    this.offset = offset;
    this.length = length;
    this.name = name;
    this.path = path;
  }
}
