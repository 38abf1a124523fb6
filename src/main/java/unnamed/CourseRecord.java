/*
 * Realm-stored course with plain accessors: an int id and term, plus name, header and timestamp as
 * Strings that stay null until set.
 */
package unnamed;

import io.realm.RealmObject;

// A stored course of the department.
public class CourseRecord extends RealmObject {

    private int id;
    private String name;
    private String header;
    /**
     * The timestamp is text; nothing here parses it or checks its format.
     */
    private String timestamp;
    /**
     * The term is any int; no range is enforced.
     */
    private int term;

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

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }
}
