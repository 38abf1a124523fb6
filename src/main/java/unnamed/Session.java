/*
 * A Realm model of an int id and two strings with plain accessors. Whatever is set here, including
 * token, is kept as given in the local Realm store.
 */
package unnamed;

import io.realm.RealmObject;

// The chosen department.
public class Session extends RealmObject {

    private int id;
    private String name;
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
