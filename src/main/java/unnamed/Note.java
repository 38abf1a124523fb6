/*
 * A Realm model with two int fields and plain accessors. Neither field is a declared primary key,
 * so duplicate values are allowed.
 */
package unnamed;

import io.realm.RealmObject;

// A favourite question.
public class Note extends RealmObject {

    private int id;
    private int accountId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
