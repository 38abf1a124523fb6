/*
 * A Realm-persisted model: Realm stores each field under its own name, so renaming or retyping a
 * field changes the stored schema. Callers read and write it only through the accessors.
 */
package unnamed;

import io.realm.RealmObject;

// An exam's result: its right and wrong answers; read from the Realtime Database, an exam to download.
public class ExamRecord extends RealmObject {

    private int examId;
    private int courseCode;
    private int correctCount;
    private int wrongCount;
    /**
     * From here down the fields have getters but no setters, and nothing in this class assigns
     * them. A fresh unmanaged instance therefore holds 0 or null in each.
     */
    private int sinavid;
    private int kacsoru;
    private int kategori;
    private String yil;
    private String versiyon;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(int courseCode) {
        this.courseCode = courseCode;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getSinavid() {
        return sinavid;
    }

    public int getKacsoru() {
        return kacsoru;
    }

    public int getKategori() {
        return kategori;
    }

    public String getYil() {
        return yil;
    }

    public String getVersiyon() {
        return versiyon;
    }
}
