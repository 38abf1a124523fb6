/*
 * Realm-stored record of an id, a year and a label with plain accessors; on a Realm-managed
 * instance the setters work only inside a write transaction.
 */
package unnamed;

import io.realm.RealmObject;

// A favourite course.
public class Account extends RealmObject {

    private int id;
    private int year;
    private String label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
