/*
 * Callable that sends one request through the repository's client with a result wrapper holding
 * the session token and a retry handler, then blocks on get() until the result arrives.
 */
package app.core;

import java.util.concurrent.Callable;

final class TaskCallable implements Callable
{
  private final Key key;
  private final TaskRequest request;
  private final TaskRepository repository;

  TaskCallable(TaskRepository repository, TaskRequest request, Key key)
  {
    this.repository = repository;
    this.request = request;
    this.key = key;
  }

  public final Object call() throws Exception
  {
    // get() blocks the calling thread, so call() should run on a worker thread; failures from it
    // propagate to the caller as exceptions.
    return repository.client
      .execute(
        new RequestTask(request, key, null),
        new ResultWrapper(
          request.session.connection.getToken(),
          new RetryHandler(repository, request, key)
        )
      )
      .get();
  }
}
