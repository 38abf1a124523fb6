/*
 * Immutable value object read by SummaryAdapter: unit and content fill the row, and unit, courseId
 * and searchText become extras when the row is tapped.
 */
package unnamed;

// A row of the summaries screen: a unit's summary of a course, and the word searched for.
public class SummaryItem {

    public final int unit;
    public final String content;
    public final int courseId;
    public final String searchText;

    public SummaryItem(int unit, String content, int courseId, String searchText) {
        this.unit = unit;
        this.content = content;
        this.courseId = courseId;
        this.searchText = searchText;
    }
}
