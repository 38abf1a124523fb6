// Stand-in declaration for the static RealmObject.isValid(object) (another name for unnamed/RealmObjects), used by unnamed/RecordRealmProxy (not reached by the app).
package unnamed;

public class ObjectValidity extends RealmObjects {}
