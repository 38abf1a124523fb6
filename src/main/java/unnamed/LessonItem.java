/*
 * An immutable wrapper around one int, set in the constructor and read through its getter.
 */
package unnamed;

// A favourite course that has questions for the mixed quiz.
public class LessonItem {

    private final int lessonId;

    public LessonItem(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getLessonId() {
        return lessonId;
    }
}
