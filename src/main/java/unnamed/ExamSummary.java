/*
 * An immutable value holder whose six public final fields are set once by the constructor and read
 * directly by callers.
 */
package unnamed;

// A row of a course's exam list: the exam, its wrong and right answers, its question count, course and title.
public class ExamSummary {

    public final int id;
    public final int wrong;
    public final int correct;
    public final int info;
    public final String details;
    public final String title;

    /**
     * Both counts are ints and wrong comes before correct, so swapped arguments compile without
     * complaint and silently swap the counts.
     */
    public ExamSummary(int id, int wrong, int correct, int info, String details, String title) {
        this.id = id;
        this.wrong = wrong;
        this.correct = correct;
        this.info = info;
        this.details = details;
        this.title = title;
    }
}
