/*
 * Pairs a list of entries with a Slot array of the same length whose elements start as null.
 */
package app.core;

import java.util.List;

final class SlotTable {
	final List<SlotEntry> items;
	final Slot[] slots;

	public SlotTable(List<SlotEntry> items) {
		this.items = items;
		this.slots = new Slot[items.size()];
	}
}
