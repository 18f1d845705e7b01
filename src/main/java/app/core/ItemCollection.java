/*
 * Holds a public mutable item list, starting empty, alongside its own private item store.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ItemCollection {
   public List<CollectionItem> items;
   private ItemStore store;

   public ItemCollection() {
      this.items = new ArrayList<>();
      this.store = new ItemStore();
   }
}
