/*
 * Value object for one course row; every field but favorite is final and set only by the
 * constructor.
 */
package unnamed;

// A row of the courses screen: the course, its term, how many summaries are stored and whether it is a favourite.
public class CourseSummary {

    private final String name;
    private final int term;
    private final int id;
    private final int summaryCount;
    /**
     * Left non-final so a row's favourite state can be flipped in place without building a new
     * summary; only the object changes, and this class stores nothing.
     */
    private boolean favorite;

    public CourseSummary(String name, int term, int id, int summaryCount, boolean favorite) {
        this.name = name;
        this.term = term;
        this.id = id;
        this.summaryCount = summaryCount;
        this.favorite = favorite;
    }

    public String getName() {
        return name;
    }

    public int getTerm() {
        return term;
    }

    public int getId() {
        return id;
    }

    public int getSummaryCount() {
        return summaryCount;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
