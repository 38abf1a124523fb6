/*
 * Realm-stored department with an id, a number and a name; BolumSec lists every Category by name,
 * so a null name breaks its sort.
 */
package unnamed;

import io.realm.RealmObject;

// A department.
public class Category extends RealmObject {

    private int id;
    private int number;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
