/*
 * A Realm model object with eleven fields and an unchecked getter and setter for each. Realm
 * persists them under these field names, so renaming one changes the stored schema. No field is
 * annotated as primary key, so examId is not enforced to be unique.
 */
package unnamed;

import io.realm.RealmObject;

// A stored exam of a course.
public class Photo extends RealmObject {

    private int examId;
    private int profileId;
    private int category;
    /**
     * questionCount defaults to 0 until set, and no setter here rejects negative values.
     */
    private int questionCount;
    /**
     * year and version are strings, so comparing or sorting them compares text, not numbers: "10"
     * orders before "9".
     */
    private String year;
    private String version;
    private String name;
    private String detail;
    /**
     * url and date are stored exactly as given; the setters check neither format nor null.
     */
    private String url;
    private String date;
    private String label;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
