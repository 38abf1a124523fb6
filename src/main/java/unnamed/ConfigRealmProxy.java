/*
 * Gives a model object with seventeen stored fields read and write access to one row of a Realm
 * table. A nested column-info class resolves each field to a column index once, and
 * injectObjectContext fills columnInfo and proxyState from a context object, so every accessor
 * afterwards reaches the row through proxyState. Getters check the realm and read a typed column
 * value. Setters take one of two paths depending on whether the proxy is still under construction.
 * A static schema description lists the same seventeen properties with their types, and equality
 * and hashing identify an object by realm path, table name and row index rather than by field
 * values.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * The realmGet$ and realmSet$ methods below keep no field value on the Java object; each reads or
 * writes the row through columnInfo and proxyState.
 */
public class ConfigRealmProxy extends ConfigBase
    implements RealmProxyInterface {

    /**
     * Caches the column index of every stored field, looked up once from the schema, so accessors
     * read a long field instead of resolving a column on every call.
     */
    public static final class ConfigBaseColumnInfo extends ColumnInfoBase {

        public long indexOfArchivedColumn;
        public long indexOfActiveColumn;
        public long indexOfFlaggedColumn;
        public long indexOfVisibleColumn;
        public long indexOfWidthColumn;
        public long indexOfOffsetColumn;
        public long indexOfIndexColumn;
        public long indexOfCountColumn;
        public long indexOfPriorityColumn;
        public long indexOfTitleColumn;
        public long indexOfDeletedColumn;
        public long indexOfEnabledColumn;
        public long indexOfPinnedColumn;
        public long indexOfHiddenColumn;
        public long indexOfLockedColumn;
        public long indexOfSizeColumn;
        public long indexOfLevelColumn;
        /**
         * The largest column index reported by the object schema, kept next to the per-field
         * indexes so copy can carry it across as well.
         */
        public long maxColumnIndex;

        /**
         * Resolves one index per field through addColumnDetails against a single object schema.
         * Each assignment must store into the field that the matching accessor later reads, or
         * reads and writes land on the wrong column.
         */
        public ConfigBaseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 17 given to the base constructor equals the number of addColumnDetails calls
            // below, so adding or removing a column means changing both.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("");
            this.indexOfArchivedColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfActiveColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfFlaggedColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfVisibleColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfWidthColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfOffsetColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfIndexColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfCountColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfPriorityColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfTitleColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfDeletedColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfEnabledColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfPinnedColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfHiddenColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfLockedColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfSizeColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            this.indexOfLevelColumn = addColumnDetails(PaintStroke.decode(""), KeyXy.decode(""), objectSchemaInfo);
            // Taken from the object schema itself rather than computed from the indexes above.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst, including maxColumnIndex, with the value from src. Both
         * arguments must really be ConfigBaseColumnInfo instances or the casts throw
         * ClassCastException. A field added to this class must also be copied here, or dst keeps a
         * stale index for it.
         */
        public final void copy(ColumnInfoBase rawSrc, ColumnInfoBase rawDst) {
            final ConfigBaseColumnInfo src = (ConfigBaseColumnInfo) rawSrc;
            final ConfigBaseColumnInfo dst = (ConfigBaseColumnInfo) rawDst;
            dst.indexOfArchivedColumn = src.indexOfArchivedColumn;
            dst.indexOfActiveColumn = src.indexOfActiveColumn;
            dst.indexOfFlaggedColumn = src.indexOfFlaggedColumn;
            dst.indexOfVisibleColumn = src.indexOfVisibleColumn;
            dst.indexOfWidthColumn = src.indexOfWidthColumn;
            dst.indexOfOffsetColumn = src.indexOfOffsetColumn;
            dst.indexOfIndexColumn = src.indexOfIndexColumn;
            dst.indexOfCountColumn = src.indexOfCountColumn;
            dst.indexOfPriorityColumn = src.indexOfPriorityColumn;
            dst.indexOfTitleColumn = src.indexOfTitleColumn;
            dst.indexOfDeletedColumn = src.indexOfDeletedColumn;
            dst.indexOfEnabledColumn = src.indexOfEnabledColumn;
            dst.indexOfPinnedColumn = src.indexOfPinnedColumn;
            dst.indexOfHiddenColumn = src.indexOfHiddenColumn;
            dst.indexOfLockedColumn = src.indexOfLockedColumn;
            dst.indexOfSizeColumn = src.indexOfSizeColumn;
            dst.indexOfLevelColumn = src.indexOfLevelColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Column indexes used by every accessor. This is null until injectObjectContext or
     * setColumnInfo assigns it, and the accessors dereference it without a check.
     */
    public ConfigBaseColumnInfo columnInfo;
    /**
     * Ties this object to its realm and row and records whether construction is still in progress.
     * Like columnInfo, it stays null until it is injected or set.
     */
    public ObjectProxyState<ConfigBase> proxyState;
    /**
     * Built once when the class is initialised and shared by all instances;
     * getExpectedObjectSchemaInfo returns this same object.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Marks construction finished, so later setter calls write straight to the row instead of
     * taking the default-value path. getProxyState() must already return a non-null state when
     * this body runs.
     */
    public ConfigRealmProxy() {
        getProxyState().setConstructionFinished();
    }

    // Attaches this proxy to the object context prepared for the current thread.
    @SuppressWarnings("cast")
    public void injectObjectContext() {
        // Makes injection idempotent: a proxy that already has state, including one given state
        // through setProxyState, keeps it and ignores the context.
        if (this.proxyState != null) {
            return;
        }
        // Everything below is copied from the context at this moment, so the context must be
        // filled in before the proxy is built.
        final RealmBase.ObjectContext context = RealmBase.objectContext.get();
        this.columnInfo = (ConfigBaseColumnInfo) context.getColumnInfo();
        this.proxyState = new ObjectProxyState<ConfigBase>(this);
        proxyState.setRealm(context.getRealm());
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    /**
     * Every getter follows the same two steps: checkIfValid on the owning realm, then a typed read
     * of the column held in columnInfo. The value is never cached on the Java object, so each call
     * reads the row again.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$active() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfActiveColumn);
    }

    /**
     * Each setter has two paths. While the proxy is under construction, the value is either
     * dropped or written through the table with a trailing true flag. After construction, the
     * realm is checked and the row accessor is written directly.
     */
    public void realmSet$active(boolean value) {
        if (proxyState.isUnderConstruction()) {
          // Returning here discards the value, so assignments made during construction leave the
          // row as it is unless the context accepted default values.
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            // Goes through the table with the row's index rather than through the row accessor,
            // and skips the realm validity check done on the other path.
            row.getTable().setBoolean(columnInfo.indexOfActiveColumn, row.getIndex(), value, true);
        } else {
            // The validity check happens only after construction; writes made while under
            // construction run without it.
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfActiveColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$archived() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfArchivedColumn);
    }

    /**
     * Same two-path pattern as realmSet$active, applied to the archived column.
     */
    public void realmSet$archived(boolean value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.indexOfArchivedColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfArchivedColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$flagged() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfFlaggedColumn);
    }

    /**
     * Same two-path pattern as realmSet$active, applied to the flagged column.
     */
    public void realmSet$flagged(boolean value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.indexOfFlaggedColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfFlaggedColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$visible() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfVisibleColumn);
    }

    /**
     * Same two-path pattern as realmSet$active, applied to the visible column.
     */
    public void realmSet$visible(boolean value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.indexOfVisibleColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfVisibleColumn, value);
        }
    }

    /**
     * Integer columns are read as long and narrowed with an (int) cast, which keeps only the low
     * 32 bits. For example, a stored 4294967297 reads back as 1. Values written through the int
     * setters always fit, so they read back unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$width() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.indexOfWidthColumn);
    }

    /**
     * The int argument widens to long without loss. The same two-path pattern as the boolean
     * setters applies, using setLong.
     */
    public void realmSet$width(int value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.indexOfWidthColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.indexOfWidthColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$offset() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.indexOfOffsetColumn);
    }

    public void realmSet$offset(int value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.indexOfOffsetColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.indexOfOffsetColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$index() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.indexOfIndexColumn);
    }

    /**
     * Same two-path pattern as the other int setters, applied to the index column.
     */
    public void realmSet$index(int value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.indexOfIndexColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.indexOfIndexColumn, value);
        }
    }

    /**
     * Narrows the stored long to int like realmGet$width.
     */
    @SuppressWarnings("cast")
    public int realmGet$count() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.indexOfCountColumn);
    }

    public void realmSet$count(int value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.indexOfCountColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.indexOfCountColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$priority() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.indexOfPriorityColumn);
    }

    public void realmSet$priority(int value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.indexOfPriorityColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.indexOfPriorityColumn, value);
        }
    }

    /**
     * Can return null, since title is the only property the schema declares as not required.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.indexOfTitleColumn);
    }

    /**
     * Same two paths as the other setters, but a null value is routed to setNull on both paths, so
     * setString only ever receives a non-null string.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            // Null is written as a column null rather than passed on to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.indexOfTitleColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.indexOfTitleColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            // Mirrors the construction-time null check, using the row accessor instead of the
            // table.
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.indexOfTitleColumn);
            } else {
                proxyState.getRow().setString(columnInfo.indexOfTitleColumn, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$deleted() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfDeletedColumn);
    }

    /**
     * Same two-path pattern as realmSet$active, applied to the deleted column.
     */
    public void realmSet$deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.indexOfDeletedColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfDeletedColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$enabled() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfEnabledColumn);
    }

    /**
     * Same two-path pattern as realmSet$active, applied to the enabled column.
     */
    public void realmSet$enabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.indexOfEnabledColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfEnabledColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$pinned() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfPinnedColumn);
    }

    /**
     * Same two-path pattern as realmSet$active, applied to the pinned column.
     */
    public void realmSet$pinned(boolean value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.indexOfPinnedColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfPinnedColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$hidden() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfHiddenColumn);
    }

    /**
     * Same two-path pattern as realmSet$active, applied to the hidden column.
     */
    public void realmSet$hidden(boolean value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.indexOfHiddenColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfHiddenColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$locked() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.indexOfLockedColumn);
    }

    /**
     * Same two-path pattern as realmSet$active, applied to the locked column.
     */
    public void realmSet$locked(boolean value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.indexOfLockedColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.indexOfLockedColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$size() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.indexOfSizeColumn);
    }

    /**
     * Same two-path pattern as realmSet$width, applied to the size column.
     */
    public void realmSet$size(int value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.indexOfSizeColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.indexOfSizeColumn, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$level() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.indexOfLevelColumn);
    }

    /**
     * Same two-path pattern as realmSet$width, applied to the level column.
     */
    public void realmSet$level(int value) {
        if (proxyState.isUnderConstruction()) {
          if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.indexOfLevelColumn, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.indexOfLevelColumn, value);
        }
    }

    /**
     * Describes seventeen persisted properties in the order ConfigBaseColumnInfo registers them:
     * four BOOLEAN, five INTEGER, one STRING, five BOOLEAN and two INTEGER. Each property passes
     * isPrimaryKey false and isIndexed false. All are required except the STRING, which may hold
     * null.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("",
                17, 0);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(PaintStroke.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(PaintStroke.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(PaintStroke.decode(""),
                RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(PaintStroke.decode(""),
                RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.INTEGER, false, false, true);
        // The only property with isRequired false, which matches the null handling in
        // realmSet$title and the null check in toString.
        builder.addPersistedProperty(PaintStroke.decode(""),
                RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(PaintStroke.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(PaintStroke.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(PaintStroke.decode(""),
                RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(KeyXy.decode(""),
                RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-info object on each call, resolving its indexes against the given
     * schema.
     */
    public static ConfigBaseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfigBaseColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gets a fixed string instead of having its columns read, since every
        // getter below would go to the row through the realm.
        if (!RealmObjects.isValid(this)) {
            return KeyXy.decode("");
        }
        // Appends the seventeen field values in column order, each wrapped in fixed separator
        // strings. A null title is replaced by a fixed string instead of being appended as null.
        StringBuilder stringBuilder = new StringBuilder(PaintStroke.decode(""));
        stringBuilder.append(KeyXy.decode("")).append(realmGet$archived()).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$active()).append(KeyXy.decode("")).append(PaintStroke.decode("")).append(KeyXy.decode(""))
            .append(realmGet$flagged()).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$visible()).append(KeyXy.decode("")).append(PaintStroke.decode("")).append(KeyXy.decode(""))
            .append(realmGet$width()).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$offset()).append(KeyXy.decode("")).append(PaintStroke.decode("")).append(KeyXy.decode(""))
            .append(realmGet$index()).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$count()).append(KeyXy.decode("")).append(PaintStroke.decode("")).append(KeyXy.decode(""))
            .append(realmGet$priority()).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$title() != null ? realmGet$title() : KeyXy.decode("")).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$deleted()).append(KeyXy.decode("")).append(PaintStroke.decode("")).append(KeyXy.decode(""))
            .append(realmGet$enabled()).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$pinned()).append(KeyXy.decode("")).append(PaintStroke.decode("")).append(KeyXy.decode(""))
            .append(realmGet$hidden()).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$locked()).append(KeyXy.decode("")).append(PaintStroke.decode("")).append(KeyXy.decode(""))
            .append(realmGet$size()).append(PaintStroke.decode("")).append(KeyXy.decode("")).append(PaintStroke.decode(""))
            .append(realmGet$level()).append(KeyXy.decode("")).append(PaintStroke.decode(""));
        return stringBuilder.toString();
    }

    /**
     * Returns null until the state is injected or set through setProxyState.
     */
    public ObjectProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the realm path, table name and row index, so changing a field
     * value never changes the hash. This keeps hashCode consistent with equals, which compares the
     * same three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // With a null path and a null table name for row 5, the result is 17*31*31 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high half into its low half. For
        // row 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so an instance of any other class, ConfigBase or a
        // subclass included, never compares equal.
        if (o == null || ConfigRealmProxy.class != o.getClass()) return false;

        ConfigRealmProxy aConfig = (ConfigRealmProxy)o;

        String path = proxyState.getRealm().getPath();
        String otherPath = aConfig.proxyState.getRealm().getPath();
        // A null-safe comparison in which two null paths count as equal. The table names below are
        // compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aConfig.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, only after the path and table name both match.
        if (proxyState.getRow().getIndex() != aConfig.proxyState.getRow().getIndex()) return false;

        return true;
    }

    /**
     * Replaces the column indexes without touching proxyState.
     */
    public void setColumnInfo(ConfigBaseColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
    }

    /**
     * State set here before injectObjectContext turns that method into a no-op, since it returns
     * when proxyState is non-null, so columnInfo must then be set separately through
     * setColumnInfo.
     */
    public void setProxyState(ObjectProxyState proxyState) {
        this.proxyState = proxyState;
    }
}
