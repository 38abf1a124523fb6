/*
 * Backs a persisted Photo with one row of a Realm table: every getter and setter reads or writes a
 * column of that row instead of a Java field. The static schema describes seven columns, four
 * required integers and three nullable strings. The nested ColumnInfo maps each property to its
 * column index. Before any accessor runs, injectObjectContext must fill columnInfo and proxyState
 * from the object context. equals and hashCode compare the realm path, table name and row index
 * rather than the stored values, so two proxies for the same row are equal.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

public class ObjectProxy extends Photo
        implements RealmProxyInterface {

    /**
     * Built once, when the class is initialized, and then shared by every call to
     * getExpectedSchemaInfo.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedSchemaInfo();
    /**
     * Column indexes for this row's table; null until injectObjectContext or setColumnInfo assigns
     * them.
     */
    public ColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags that every accessor consults.
     */
    public ObjectProxyState<Photo> proxyState;

    public ObjectProxy() {
        // Ends the construction phase that the setters test with isUnderConstruction. This
        // requires proxyState to be non-null by the time this body runs, or the call throws
        // NullPointerException.
        getProxyState().setConstructionFinished();
    }

    public static OsObjectSchemaInfo getExpectedSchemaInfo() {
        return SCHEMA_INFO;
    }

    public static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // Sizes the builder for seven persisted properties and no computed ones, matching the
        // seven addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", 7, 0);
            // The four integer properties are neither primary key nor indexed, and they are
            // required, so they cannot hold null.
            builder.addPersistedProperty(HtmlStrings.decode(""), RealmFieldType.INTEGER, false, false, true);
            builder.addPersistedProperty(PaintStroke.decode(""), RealmFieldType.INTEGER, false, false, true);
            builder.addPersistedProperty(HtmlStrings.decode(""), RealmFieldType.INTEGER, false, false, true);
            builder.addPersistedProperty(PaintStroke.decode(""), RealmFieldType.INTEGER, false, false, true);
            // The three string properties have the required flag set to false, which is why the
            // text setters can store null.
            builder.addPersistedProperty(HtmlStrings.decode(""), RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty(PaintStroke.decode(""), RealmFieldType.STRING, false, false, false);
            builder.addPersistedProperty(HtmlStrings.decode(""), RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    /**
     * Each call returns a new ColumnInfo, which looks up its indexes in the given schema.
     */
    public static ObjectProxy.ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ObjectProxy.ColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public int getFourNumber() {
            // Throws if the realm is closed or used from the wrong thread, before the row is
            // touched. The stored long is then narrowed to int, so a stored 4294967297 would read
            // back as 1.
            proxyState.getRealm().checkIfValid();
            return (int) proxyState.getRow().getLong(columnInfo.numberFourIndex);
        }

@SuppressWarnings("cast")
    public int getOneNumber() {
            proxyState.getRealm().checkIfValid();
            return (int) proxyState.getRow().getLong(columnInfo.numberOneIndex);
        }

@SuppressWarnings("cast")
    public int getThreeNumber() {
            proxyState.getRealm().checkIfValid();
            return (int) proxyState.getRow().getLong(columnInfo.numberThreeIndex);
        }

@SuppressWarnings("cast")
    public int getTwoNumber() {
            proxyState.getRealm().checkIfValid();
            return (int) proxyState.getRow().getLong(columnInfo.numberTwoIndex);
        }

    /**
     * Returns null when the column holds null; the text setters are what store it.
     */
    public String getTextOne() {
            proxyState.getRealm().checkIfValid();
            return proxyState.getRow().getString(columnInfo.textOneIndex);
        }

    public String getTextTwo() {
            proxyState.getRealm().checkIfValid();
            return proxyState.getRow().getString(columnInfo.textTwoIndex);
        }

    public String getTextThree() {
            proxyState.getRealm().checkIfValid();
            return proxyState.getRow().getString(columnInfo.textThreeIndex);
        }

    public void setFourNumber(int value) {

            // While the object is still being built, writes go straight to the table and carry the
            // default flag (the final true). Without acceptDefaultValue the value is dropped
            // silently and the column keeps what it had.
            if (proxyState.isUnderConstruction()) {
                    if (!proxyState.acceptDefaultValue()) {
                        return;
                    }
                    final RowAccessor row = proxyState.getRow();
                    row.getTable().setLong(columnInfo.numberFourIndex, row.getIndex(), value, true);
                    return;
                }

            // Once construction has finished, the write goes through the row accessor, but only
            // after the realm has been checked as valid.
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.numberFourIndex, value);
        }

    @Override
    public String toString() {
        // A deleted or detached object cannot be read, so a fixed text is returned in place of
        // calling the getters, which would throw.
        if (!RealmObjects.isValid(this)) {
            return HtmlStrings.decode("");
        }
        // Each field is appended between decoded separators, with a fallback text for null
        // strings. The text fields come out in the order one, three, two.
        return new StringBuilder(PaintStroke.decode("")).append(HtmlStrings.decode("")).append(getOneNumber()).append(PaintStroke.decode(""))
                .append(HtmlStrings.decode("")).append(PaintStroke.decode("")).append(getTwoNumber()).append(HtmlStrings.decode(""))
                .append(PaintStroke.decode("")).append(HtmlStrings.decode("")).append(getThreeNumber()).append(PaintStroke.decode(""))
                .append(HtmlStrings.decode("")).append(PaintStroke.decode("")).append(getFourNumber()).append(HtmlStrings.decode(""))
                .append(PaintStroke.decode("")).append(HtmlStrings.decode("")).append(getTextOne() != null ? getTextOne() : PaintStroke.decode(""))
                .append(HtmlStrings.decode("")).append(PaintStroke.decode("")).append(HtmlStrings.decode("")).append(getTextThree() != null ? getTextThree() : PaintStroke.decode(""))
                .append(HtmlStrings.decode("")).append(PaintStroke.decode("")).append(HtmlStrings.decode("")).append(getTextTwo() != null ? getTextTwo() : PaintStroke.decode(""))
                .append(HtmlStrings.decode("")).append(PaintStroke.decode("")).toString();
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public int hashCode() {
        // The hash uses the row's identity, not its contents, so it stays stable while column
        // values change, as long as the row keeps its index.
        String realmName = getProxyState().getRealm().getPath();
        String tableName = getProxyState().getRow().getTable().getName();
        long rowIndex = getProxyState().getRow().getIndex();

        // Uses the usual 17/31 scheme, and a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves. For example, an
        // index of 5 gives 5, while 4294967297 (2^32 + 1) gives 0x100000000, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal to this one, even if it
        // points at the same row.
        if (o == null || ObjectProxy.class != o.getClass()) {
            return false;
        }

        ObjectProxy aPhoto = (ObjectProxy)o;

        String path = getProxyState().getRealm().getPath();
        String otherPath = aPhoto.getProxyState().getRealm().getPath();
        // Two null paths count as equal, and a null path never equals a non-null one; the
        // table-name check below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = getProxyState().getRow().getTable().getName();
        String otherTableName = aPhoto.getProxyState().getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        //noinspection RedundantIfStatement
        if (getProxyState().getRow().getIndex() != aPhoto.getProxyState().getRow().getIndex()) {
            // Same realm, same table and same row index means the same persisted object, which
            // keeps equals consistent with hashCode.
            return false;
        }

        return true;
    }

@SuppressWarnings("cast")
    public void setOneNumber(int value) {

            if (proxyState.isUnderConstruction()) {
                    if (!proxyState.acceptDefaultValue()) {
                        return;
                    }
                    final RowAccessor row = proxyState.getRow();
                    row.getTable().setLong(columnInfo.numberOneIndex, row.getIndex(), value, true);
                    return;
                }

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.numberOneIndex, value);
        }

@SuppressWarnings("cast")
    public void setThreeNumber(int value) {

            if (proxyState.isUnderConstruction()) {
                    if (!proxyState.acceptDefaultValue()) {
                        return;
                    }
                    final RowAccessor row = proxyState.getRow();
                    row.getTable().setLong(columnInfo.numberThreeIndex, row.getIndex(), value, true);
                    return;
                }

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.numberThreeIndex, value);
        }

@SuppressWarnings("cast")
    public void setTwoNumber(int value) {

            if (proxyState.isUnderConstruction()) {
                    if (!proxyState.acceptDefaultValue()) {
                        return;
                    }
                    final RowAccessor row = proxyState.getRow();
                    row.getTable().setLong(columnInfo.numberTwoIndex, row.getIndex(), value, true);
                    return;
                }

            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.numberTwoIndex, value);
        }

    public void setTextOne(String value) {

            if (proxyState.isUnderConstruction()) {
                    if (!proxyState.acceptDefaultValue()) {
                        return;
                    }
                    final RowAccessor row = proxyState.getRow();
                    // A null string is written as a null cell rather than an empty string; the
                    // column allows this because the schema marks it not required.
                    if (value == null) {
                        row.getTable().setNull(columnInfo.textOneIndex, row.getIndex(), true);
                        return;
                    }
                    row.getTable().setString(columnInfo.textOneIndex, row.getIndex(), value, true);
                    return;
                }

            proxyState.getRealm().checkIfValid();
            // The same null handling applies outside construction, through the row accessor.
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.textOneIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.textOneIndex, value);
        }

    public void setTextTwo(String value) {

            if (proxyState.isUnderConstruction()) {
                    if (!proxyState.acceptDefaultValue()) {
                        return;
                    }
                    final RowAccessor row = proxyState.getRow();
                    if (value == null) {
                        row.getTable().setNull(columnInfo.textTwoIndex, row.getIndex(), true);
                        return;
                    }
                    row.getTable().setString(columnInfo.textTwoIndex, row.getIndex(), value, true);
                    return;
                }

            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.textTwoIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.textTwoIndex, value);
        }

    public void setTextThree(String value) {

            if (proxyState.isUnderConstruction()) {
                    if (!proxyState.acceptDefaultValue()) {
                        return;
                    }
                    final RowAccessor row = proxyState.getRow();
                    if (value == null) {
                        row.getTable().setNull(columnInfo.textThreeIndex, row.getIndex(), true);
                        return;
                    }
                    row.getTable().setString(columnInfo.textThreeIndex, row.getIndex(), value, true);
                    return;
                }

            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.textThreeIndex);
                return;
            }
            proxyState.getRow().setString(columnInfo.textThreeIndex, value);
        }

    public void injectObjectContext() {
        // Does nothing once a state exists, so a second call cannot replace the realm or row
        // already bound to this object.
        if (getProxyState() != null) {
            return;
        }
        // Takes the column info and state of the object currently being created
        final RealmBase.ObjectContext context = RealmBase.objectContext.get();
        // The cast assumes the context holds this class's ColumnInfo; any other kind throws
        // ClassCastException.
        setColumnInfo((ColumnInfo) context.getColumnInfo());
        setProxyState(new ObjectProxyState<>(this));
        getProxyState().setRealm(context.getRealm());
        getProxyState().setRow(context.getRow());
        // Carries over whether default values are accepted, which the setters consult while
        // construction is unfinished.
        getProxyState().setAcceptDefaultValue(context.getAcceptDefaultValue());
        getProxyState().setExcludeFields(context.getExcludeFields());
    }

    /**
     * May return null before injectObjectContext or setProxyState has run, so the accessors would
     * then throw NullPointerException.
     */
    public ObjectProxyState<?> getProxyState() {
        return proxyState;
    }

    public void setColumnInfo(ColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
    }

    public void setProxyState(ObjectProxyState proxyState) {
        this.proxyState = proxyState;
    }

    /**
     * Holds the column index of each property, resolved from the live schema and not fixed at
     * compile time.
     */
    public static final class ColumnInfo extends ColumnInfoBase {
        public long numberOneIndex;
        public long numberTwoIndex;
        public long numberThreeIndex;
        public long numberFourIndex;
        public long textOneIndex;
        public long textThreeIndex;
        public long textTwoIndex;
        public long maxColumnIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for the seven columns registered below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("");
            // Each addColumnDetails call records the mapping in the base class and returns the
            // column index, which is kept in a field for fast access.
            this.numberOneIndex = addColumnDetails(ColumnNameResolver.decode(""), ColumnNameResolver.decode(""), objectSchemaInfo);
            this.numberTwoIndex = addColumnDetails(ColumnNameResolver.decode(""), ColumnNameResolver.decode(""), objectSchemaInfo);
            this.numberThreeIndex = addColumnDetails(ColumnNameResolver.decode(""), ColumnNameResolver.decode(""), objectSchemaInfo);
            this.numberFourIndex = addColumnDetails(ColumnNameResolver.decode(""), ColumnNameResolver.decode(""), objectSchemaInfo);
            this.textOneIndex = addColumnDetails(ColumnNameResolver.decode(""), ColumnNameResolver.decode(""), objectSchemaInfo);
            this.textThreeIndex = addColumnDetails(ColumnNameResolver.decode(""), ColumnNameResolver.decode(""), objectSchemaInfo);
            this.textTwoIndex = addColumnDetails(ColumnNameResolver.decode(""), ColumnNameResolver.decode(""), objectSchemaInfo);
            // Also records the schema's highest column index, which copyColumnInfo carries along
            // with the others.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @SuppressWarnings("MethodName")
        public final void copyColumnInfo(ColumnInfoBase rawSource, ColumnInfoBase rawTarget) {
            // Both arguments must be this ColumnInfo type, or the casts throw ClassCastException.
            // Every index field is overwritten, including maxColumnIndex.
            final ColumnInfo src = (ColumnInfo) rawSource;
            final ColumnInfo dst = (ColumnInfo) rawTarget;
            dst.numberOneIndex = src.numberOneIndex;
            dst.numberTwoIndex = src.numberTwoIndex;
            dst.numberThreeIndex = src.numberThreeIndex;
            dst.numberFourIndex = src.numberFourIndex;
            dst.textOneIndex = src.textOneIndex;
            dst.textThreeIndex = src.textThreeIndex;
            dst.textTwoIndex = src.textTwoIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}
