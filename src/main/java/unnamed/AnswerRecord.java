/*
 * Realm-stored record with no primary key declared, so Realm keeps two records for the same
 * questionId if both are inserted. questionId, courseCode, unitNo, questionIndex and examId place
 * the question; the other three fields hold its results.
 */
package unnamed;

import io.realm.RealmObject;

// The record of a question answered: whether the last answer was right, how often it was answered and answered wrong.
public class AnswerRecord extends RealmObject {

    private int questionId;
    private int courseCode;
    private int unitNo;
    private int questionIndex;
    private int examId;
    /**
     * Nothing here ties the three result fields together: setters accept any int, negatives
     * included, and wrongCount is not held at or below attemptCount, so whoever updates a record
     * sets each of them.
     */
    private boolean correct;
    private int attemptCount;
    private int wrongCount;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(int courseCode) {
        this.courseCode = courseCode;
    }

    public int getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(int unitNo) {
        this.unitNo = unitNo;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
