/*
 * An immutable pair; both fields are public and final and are set once in the constructor.
 */
package unnamed;

// A help topic: its place in the help arrays and its title.
public class HelpItem {

    public final int index;
    public final String title;

    public HelpItem(int index, String title) {
        this.index = index;
        this.title = title;
    }
}
