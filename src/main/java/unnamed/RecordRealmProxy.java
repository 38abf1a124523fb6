/*
 * Binds one Realm row to typed accessors for six integer columns and ten nullable string columns.
 * The static schema describes the expected table, RecordColumnInfo resolves each column's key
 * against a live schema, and injectContext fills the column info and an ObjectProxyState from
 * RealmBase.objectContext. Every getter and setter reads columnInfo for the key and proxyState for
 * the realm and row, so both must be set before any field is touched. Setters write through the
 * table while the proxy state is under construction and through the row afterwards.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

/**
 * Identity is the row, not the field values: equals and hashCode use the realm path, table name
 * and row index, while toString reads every column.
 */
public class RecordRealmProxy extends Message implements RealmProxyInterface {

    /**
     * Built once when the class initializes; getSchema hands out this same instance instead of
     * building a schema per call.
     */
    public static final OsObjectSchemaInfo OBJECT_SCHEMA = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, read by every accessor and set by injectContext or
     * setColumnInfo.
     */
    public RecordColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this object; it stays null until
     * injectContext or setProxyState runs, and every accessor dereferences it.
     */
    public ObjectProxyState<Message> proxyState;

    public RecordRealmProxy() {
        getProxyState().setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the current object context once; a second call sees a
     * non-null proxy state and returns without changing anything.
     */
    public void injectContext() {
        if (getProxyState() != null) {
            return;
        }
        RealmBase.ObjectContext context = RealmBase.objectContext.get();
        // The cast assumes the context holds a RecordColumnInfo; any other ColumnInfoBase subclass
        // throws ClassCastException here.
        setColumnInfo((RecordColumnInfo) context.getColumnInfo());
        // The state is created before realm, row and flags are copied onto it, because each of
        // those calls goes through getProxyState and would fail on null.
        setProxyState(new ObjectProxyState<>(this));
        getProxyState().setRealm(context.getRealm());
        getProxyState().setRow(context.getRow());
        getProxyState().setAcceptDefaultValue(context.getAcceptDefaultValue());
        getProxyState().setExcludeFields(context.getExcludeFields());
    }

    public ObjectProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Describes 16 persisted properties and no computed ones, matching the 16 columns
     * RecordColumnInfo registers. The three flags after each type are primary key, indexed and
     * required. The six INTEGER properties are required and so never null, the ten STRING
     * properties accept null, and none is a primary key or indexed.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", 16, 0);
        builder.addPersistedProperty(StringResolver.resolve(""), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(StringTable.lookup(""), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(StringResolver.resolve(""), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(StringTable.lookup(""), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(StringResolver.resolve(""), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(StringTable.lookup(""), RealmFieldType.INTEGER, false, false, true);
        // From here on the properties are strings, which is why each string setter has a null
        // branch and the int setters do not.
        builder.addPersistedProperty(StringResolver.resolve(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringResolver.resolve(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringResolver.resolve(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringResolver.resolve(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringResolver.resolve(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(StringTable.lookup(""), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getSchema() {
        return OBJECT_SCHEMA;
    }

    /**
     * Validates the realm before reading, then narrows the stored long to int; only the low 32
     * bits survive, so a stored 4294967297 reads back as 1.
     */
    public int getIntFieldL() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.intColumnL);
    }

    /**
     * String columns are nullable, so this and the other string getters return null for a cell
     * with no value.
     */
    public String getStringFieldO() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnO);
    }

    public String getStringFieldN() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnN);
    }

    public int getIntFieldU() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.intColumnU);
    }

    public int getIntFieldJ() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.intColumnJ);
    }

    public int getIntFieldG() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.intColumnG);
    }

    public String getStringFieldH() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnH);
    }

    public int getIntFieldM() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.intColumnM);
    }

    public String getStringFieldI() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnI);
    }

    /**
     * Two write paths. While the proxy state is under construction, the value goes straight to the
     * table at this row's index, and only if default values are accepted. Afterwards, the realm is
     * validated and the row accessor writes the value.
     */
    public void setStringFieldE(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, the write is dropped without error and the
            // cell keeps whatever the table already holds.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                // Null is stored with setNull rather than setString; the trailing true marks the
                // write as a default value in the table API.
                row.getTable().setNull(columnInfo.stringColumnE, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnE, row.getIndex(), value, true);
            return;
        }
        // Outside construction, the validity check always comes before the write, so the row is
        // never changed on a realm that fails it.
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnE);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnE, value);
        return;
    }

    /**
     * Same two-path rule as setStringFieldE, including silently dropping the value during
     * construction when defaults are off.
     */
    public void setStringFieldT(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnT, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnT, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnT);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnT, value);
        return;
    }

    public void setStringFieldP(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnP, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnP, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnP);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnP, value);
        return;
    }

    public void setStringFieldR(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnR, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnR, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnR);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnR, value);
        return;
    }

    public void setStringFieldK(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnK, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnK, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnK);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnK, value);
        return;
    }

    public void setStringFieldQ(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnQ, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnQ, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnQ);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnQ, value);
        return;
    }

    /**
     * Integer columns are required, so there is no null branch; the int widens to long without
     * loss, so -1 is stored as -1.
     */
    public void setIntFieldL(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            // During construction the table write carries the default flag, just as the string
            // setters do.
            row.getTable().setLong(columnInfo.intColumnL, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.intColumnL, value);
    }

    public void setStringFieldO(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnO, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnO, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnO);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnO, value);
        return;
    }

    public void setStringFieldN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnN, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnN, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnN);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnN, value);
        return;
    }

    /**
     * Same construction and validated paths as setIntFieldL, for column U.
     */
    public void setIntFieldU(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.intColumnU, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.intColumnU, value);
    }

    public void setIntFieldJ(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.intColumnJ, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.intColumnJ, value);
    }

    public void setIntFieldG(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.intColumnG, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.intColumnG, value);
    }

    public void setStringFieldH(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnH, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnH, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnH);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnH, value);
        return;
    }

    public void setIntFieldM(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            row.getTable().setLong(columnInfo.intColumnM, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.intColumnM, value);
    }

    /**
     * Last string setter, following the same null handling: setNull for null, setString otherwise,
     * on whichever path applies.
     */
    public void setStringFieldI(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final RowAccessor row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.stringColumnI, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stringColumnI, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.stringColumnI);
            return;
        }
        proxyState.getRow().setString(columnInfo.stringColumnI, value);
        return;
    }

    /**
     * Builds a new RecordColumnInfo for each call, resolving every column key against the given
     * live schema.
     */
    public static RecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecordColumnInfo(schemaInfo);
    }

    /**
     * Maps each of the 16 columns to the key returned by addColumnDetails and records the schema's
     * maximum column index; accessors read these keys instead of looking up names on each call.
     */
    public static final class RecordColumnInfo extends ColumnInfoBase {

        public long intColumnU;
        public long intColumnJ;
        public long intColumnM;
        public long intColumnL;
        public long intColumnG;
        public long intColumnF;
        public long stringColumnR;
        public long stringColumnQ;
        public long stringColumnH;
        public long stringColumnI;
        public long stringColumnE;
        public long stringColumnP;
        public long stringColumnK;
        public long stringColumnN;
        public long stringColumnO;
        public long stringColumnT;
        public long maxColumnIndex;

        public RecordColumnInfo(OsSchemaInfo schemaInfo) {
            // 16 matches the number of columns registered below and the persisted property count
            // in the schema builder.
            super(16);
            // Every column is resolved against this one object schema, so all the keys come from
            // the same table description.
            final OsObjectSchemaInfo objectInfo = schemaInfo.getObjectSchemaInfo("");
            this.intColumnU = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.intColumnJ = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.intColumnM = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.intColumnL = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.intColumnG = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.intColumnF = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnR = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnQ = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnH = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnI = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnE = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnP = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnK = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnN = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnO = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            this.stringColumnT = addColumnDetails(ColumnNameLookup.resolve(""), StringResolver.resolve(""), objectInfo);
            // Read after all the columns have been added, from the same object schema.
            this.maxColumnIndex = objectInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every key in dst with the one in src, including maxColumnIndex; both
         * arguments must be RecordColumnInfo or the casts throw ClassCastException.
         */
        public final void copy(ColumnInfoBase src, ColumnInfoBase dst) {
            final RecordColumnInfo src2 = (RecordColumnInfo) src;
            final RecordColumnInfo dst2 = (RecordColumnInfo) dst;
            dst2.intColumnU = src2.intColumnU;
            dst2.intColumnJ = src2.intColumnJ;
            dst2.intColumnM = src2.intColumnM;
            dst2.intColumnL = src2.intColumnL;
            dst2.intColumnG = src2.intColumnG;
            dst2.intColumnF = src2.intColumnF;
            dst2.stringColumnR = src2.stringColumnR;
            dst2.stringColumnQ = src2.stringColumnQ;
            dst2.stringColumnH = src2.stringColumnH;
            dst2.stringColumnI = src2.stringColumnI;
            dst2.stringColumnE = src2.stringColumnE;
            dst2.stringColumnP = src2.stringColumnP;
            dst2.stringColumnK = src2.stringColumnK;
            dst2.stringColumnN = src2.stringColumnN;
            dst2.stringColumnO = src2.stringColumnO;
            dst2.stringColumnT = src2.stringColumnT;
            dst2.maxColumnIndex = src2.maxColumnIndex;
        }
    }

    /**
     * An object that is no longer valid gets a fixed text without any column being read. Otherwise
     * each column value is appended between literal separators, and null strings are replaced by a
     * placeholder so the builder never appends "null".
     */
    @Override
    public String toString() {
        // This check comes first because every getter below validates the realm before reading.
        if (!RealmObjects.isValid(this)) {
            return StringTable.lookup("");
        }
        return new StringBuilder(StringResolver.resolve("")).append(StringTable.lookup("")).append(getIntFieldU())
                .append(StringResolver.resolve("")).append(StringTable.lookup("")).append(StringResolver.resolve("")).append(getIntFieldJ()).append(StringTable.lookup(""))
                .append(StringResolver.resolve("")).append(StringTable.lookup("")).append(getIntFieldM()).append(StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(StringResolver.resolve("")).append(getIntFieldL()).append(StringTable.lookup("")).append(StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(getIntFieldG()).append(StringResolver.resolve("")).append(StringTable.lookup(""))
                .append(StringResolver.resolve("")).append(getIntFieldF()).append(StringTable.lookup("")).append(StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(getStringFieldR() != null ? getStringFieldR() : StringResolver.resolve("")).append(StringTable.lookup(""))
                .append(StringResolver.resolve("")).append(StringTable.lookup("")).append(getStringFieldQ() != null ? getStringFieldQ() : StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(StringResolver.resolve("")).append(StringTable.lookup(""))
                .append(getStringFieldH() != null ? getStringFieldH() : StringResolver.resolve("")).append(StringTable.lookup("")).append(StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(getStringFieldI() != null ? getStringFieldI() : StringResolver.resolve("")).append(StringTable.lookup(""))
                .append(StringResolver.resolve("")).append(StringTable.lookup("")).append(getStringFieldE() != null ? getStringFieldE() : StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(StringResolver.resolve("")).append(StringTable.lookup(""))
                .append(getStringFieldP() != null ? getStringFieldP() : StringResolver.resolve("")).append(StringTable.lookup("")).append(StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(getStringFieldK() != null ? getStringFieldK() : StringResolver.resolve("")).append(StringTable.lookup(""))
                .append(StringResolver.resolve("")).append(StringTable.lookup("")).append(getStringFieldN() != null ? getStringFieldN() : StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(StringResolver.resolve("")).append(StringTable.lookup(""))
                .append(getStringFieldO() != null ? getStringFieldO() : StringResolver.resolve("")).append(StringTable.lookup("")).append(StringResolver.resolve(""))
                .append(StringTable.lookup("")).append(getStringFieldT() != null ? getStringFieldT() : StringResolver.resolve("")).append(StringTable.lookup(""))
                .append(StringResolver.resolve("")).toString();
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same realm path, table
     * name and row index; field values are never compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires an exact class match, so an instance of a subclass never equals a
        // RecordRealmProxy.
        if (obj == null || RecordRealmProxy.class != obj.getClass()) return false;
        RecordRealmProxy other = (RecordRealmProxy) obj;
        String path1 = this.getProxyState().getRealm().getPath();
        String path2 = other.getProxyState().getRealm().getPath();
        // The comparison is null-safe: two null paths count as equal, while null and non-null do
        // not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        String name1 = this.getProxyState().getRow().getTable().getName();
        String name2 = other.getProxyState().getRow().getTable().getName();
        if (name1 != null ? !name1.equals(name2) : name2 != null) return false;
        return this.getProxyState().getRow().getIndex() == other.getProxyState().getRow().getIndex();
    }

    /**
     * Mixes the same three values that equals compares, starting from 17 and multiplying by 31 at
     * each step, so equal proxies hash equally. With a null path, a null name and row index 5, the
     * result is 17*31 = 527, then 527*31 = 16337, then 16337*31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String path = this.getProxyState().getRealm().getPath();
        String name = this.getProxyState().getRow().getTable().getName();
        long index = this.getProxyState().getRow().getIndex();
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its high and low halves: index 0x100000002
        // gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Read like the other integer getters: the realm is validated, then the stored long is
     * narrowed to int.
     */
    public int getIntFieldF() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.intColumnF);
    }

    public String getStringFieldE() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnE);
    }

    public String getStringFieldT() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnT);
    }

    public String getStringFieldP() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnP);
    }

    public String getStringFieldR() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnR);
    }

    public String getStringFieldK() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnK);
    }

    public String getStringFieldQ() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.stringColumnQ);
    }

    /**
     * Used by injectContext; whatever is passed here becomes the key source for every accessor.
     */
    public void setColumnInfo(RecordColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
    }

    /**
     * Accepts a raw ObjectProxyState while the field is typed ObjectProxyState<Message>, so the
     * assignment is unchecked.
     */
    public void setProxyState(ObjectProxyState proxyState) {
        this.proxyState = proxyState;
    }

}
