/*
 * Holds five public final fields, assigned once by the constructor and read directly by callers.
 */
package unnamed;

// A row of a question list: the question's id, its two counts, its text and its code.
public class QuestionItem {

    public final int id;
    public final int wrong;
    public final int correct;
    public final String text;
    public final String code;

    /**
     * Both counts are ints and wrong comes before correct, so swapped arguments compile without
     * complaint.
     */
    public QuestionItem(int id, int examId, int courseCode, int category, int wrong, int correct, String text, String code, String mode) {
        this.id = id;
        this.wrong = wrong;
        this.correct = correct;
        this.text = text;
        this.code = code;
    }
}
