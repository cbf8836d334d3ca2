/*
 * Names the seven DAO accessors callers need, so data access can be handed around by this
 * interface; LocalRoomDatabase_Impl defines methods with these names.
 */
package info.solnelix.churchsinging.data;

import info.solnelix.churchsinging.navigation.MenuEntryDao;

public interface PrayerDataInterfaceProvider {
    public abstract PrayerDao prayerDao();
    public abstract PrayerTextDao prayerTextDao();
    public abstract ValueDao valueDao();
    public abstract SequenceDao sequenceDao();
    public abstract FeastDao feastDao();
    public abstract SequenceContentsDao sequenceContentsDao();
    public abstract MenuEntryDao menuEntryDao();
}
