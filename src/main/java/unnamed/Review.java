/*
 * A Realm model of id, courseId, unit and content, each with an unchecked getter and setter. Realm
 * stores them by field name, and id is not marked as primary key, so uniqueness is not enforced.
 */
package unnamed;

import io.realm.RealmObject;

// A stored summary of a course.
public class Review extends RealmObject {

    private int id;
    private int courseId;
    private int unit;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
