/*
 * One shared ResultMapper that ignores its input and maps every result to
 * ResultFactory.emptyResult().
 */
package app.core;

final class SingletonMapper implements ResultMapper {
  private static final SingletonMapper INSTANCE = new SingletonMapper();

  private SingletonMapper() {
  }

  public static ResultMapper getInstance() {
    return INSTANCE;
  }

  @Override
  public final MappedResult map(Object result) {
    return ResultFactory.emptyResult();
  }
}
