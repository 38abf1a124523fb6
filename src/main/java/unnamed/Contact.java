/*
 * Realm-stored record of an int photoId and four Strings, with plain accessors and no checks.
 */
package unnamed;

import io.realm.RealmObject;

// A copy of an exam kept apart.
public class Contact extends RealmObject {

    private int photoId;
    private String name;
    private String detail;
    /**
     * Stored as given; nothing here checks its form.
     */
    private String url;
    /**
     * The date is kept as text, so any ordering by it is by characters: "9" sorts after "10".
     */
    private String date;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
