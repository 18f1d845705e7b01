package app.core;

/**
 * Creates a result holder from a source and an index.
 */
public interface ResultFactory {
   ResultHolder create(ResultSource source, int index);

   // The shared empty result SingletonMapper maps every input to.
   static MappedResult emptyResult() {
      return MappedResult.EMPTY;
   }
}
