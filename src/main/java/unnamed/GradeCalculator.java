/*
 * Parses two text fields and scores them. Only NumberFormatException is caught, so a null argument
 * throws instead of returning -1.
 */
package unnamed;

// The grade of a 20-question exam from its right and wrong answers: four wrong answers cancel one
// right answer and each net answer is worth 5 points. -1 for an input it rejects.
public class GradeCalculator {

    public double calculate(String dogru, String yanlis) {
        int right;
        int wrong;
        try {
            right = Integer.parseInt(dogru.trim());
            wrong = Integer.parseInt(yanlis.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
        if (right + wrong > 20) {
            return -1;
        }
        // Dividing by 4.0 keeps the fraction: 12 right and 6 wrong gives (12 - 1.5) * 5 = 52.5.
        // With 2 right and 16 wrong the score would be negative, so it becomes 0.
        return Math.max(0, (right - wrong / 4.0) * 5);
    }
}
