/*
 * Builds a new EngineImpl on every get call, pulling each of its six dependencies from its own
 * provider at that moment, so the providers decide whether those instances are shared or fresh.
 * The constructor takes the providers in a different order from the engine constructor, which
 * expects context, config, client, executor, storage config and then storage.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class EngineFactory implements Factory {
   private final Provider<HttpClient> clientProvider;
   private final Provider<Storage> storageProvider;
   private final Provider<AppConfig> configProvider;
   private final Provider<Context> contextProvider;
   private final Provider<Executor> executorProvider;
   private final Provider<StorageConfig> storageConfigProvider;

   public EngineFactory(Provider<Context> contextProvider, Provider<AppConfig> configProvider, Provider<HttpClient> clientProvider, Provider<Executor> executorProvider, Provider<StorageConfig> storageConfigProvider, Provider<Storage> storageProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.clientProvider = clientProvider;
      this.executorProvider = executorProvider;
      this.storageConfigProvider = storageConfigProvider;
      this.storageProvider = storageProvider;
   }

   /**
    * Nothing is cached here, so two calls give two distinct engines.
    */
   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      AppConfig config = this.configProvider.get();
      HttpClient client = this.clientProvider.get();
      Executor executor = this.executorProvider.get();
      StorageConfig storageConfig = this.storageConfigProvider.get();
      Storage storage = this.storageProvider.get();
      return new EngineImpl(context, config, client, executor, storageConfig, storage);
   }
}
