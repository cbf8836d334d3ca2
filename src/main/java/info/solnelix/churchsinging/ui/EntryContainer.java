/*
 * Declares one accessor returning the id of the entry an implementer holds.
 */
package info.solnelix.churchsinging.ui;

public interface EntryContainer {

	int getEntryId();
	
}
