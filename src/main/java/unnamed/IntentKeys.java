/*
 * An immutable value with six final fields set by the constructor. There are getters for all of
 * them except examId, which nothing in this class reads.
 */
package unnamed;

// A report row: an exam's right and wrong answers, its course, its title and question count.
// Its static decode serves hidden strings (returns its argument unchanged; it decodes nothing).
public class IntentKeys {

    private final int correct;
    private final int wrong;
    private final String details;
    private final String title;
    private final int info;
    private final int examId;

    /**
     * The parameter order differs from ExamSummary's (here correct comes before wrong and details
     * before title). Code that fills both from the same values must reorder the arguments.
     */
    public IntentKeys(int correct, int wrong, String details, String title, int info, int examId) {
        this.correct = correct;
        this.wrong = wrong;
        this.details = details;
        this.title = title;
        this.info = info;
        this.examId = examId;
    }

    public static String decode(String s) {
        return s;
    }

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    public String getDetails() {
        return details;
    }

    public String getTitle() {
        return title;
    }

    public int getInfo() {
        return info;
    }
}
