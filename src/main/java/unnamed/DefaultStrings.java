/*
 * Immutable bundle of six long counts with the course's name and id; it computes nothing, so
 * totals or ratios are worked out by whoever reads it.
 */
package unnamed;

// A favourite course's figures: its midterm and final questions, right and wrong answers.
// Its static decode serves hidden strings (returns its argument unchanged; it decodes nothing).
public class DefaultStrings {

    private final long vizeQuestions;
    private final long finalQuestions;
    private final long vizeCorrect;
    private final long finalCorrect;
    private final long vizeWrong;
    private final long finalWrong;
    private final String name;
    private final int id;

    /**
     * The counts come in pairs, vize before final: questions, then correct, then wrong. So (40,
     * 60, 30, 45, 10, 15, name, 7) gives 40 vize and 60 final questions, 30 and 45 correct, 10 and
     * 15 wrong; nothing checks that correct plus wrong stays within questions.
     */
    public DefaultStrings(long vizeQuestions, long finalQuestions, long vizeCorrect, long finalCorrect, long vizeWrong,
                          long finalWrong, String name, int id) {
        this.vizeQuestions = vizeQuestions;
        this.finalQuestions = finalQuestions;
        this.vizeCorrect = vizeCorrect;
        this.finalCorrect = finalCorrect;
        this.vizeWrong = vizeWrong;
        this.finalWrong = finalWrong;
        this.name = name;
        this.id = id;
    }

    public static String decode(String s) {
        return s;
    }

    public long getVizeQuestions() {
        return vizeQuestions;
    }

    public long getFinalQuestions() {
        return finalQuestions;
    }

    public long getVizeCorrect() {
        return vizeCorrect;
    }

    public long getFinalCorrect() {
        return finalCorrect;
    }

    public long getVizeWrong() {
        return vizeWrong;
    }

    public long getFinalWrong() {
        return finalWrong;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
