/*
 * Immutable home-grid entry: title and icon are resource ids passed to setText and
 * setImageResource, and screen is the Activity class that gets started.
 */
package unnamed;

// An item of the home grid: its title, its picture and the screen it opens.
public class CourseItem {

    public final int title;
    public final int icon;
    public final Class<?> screen;

    public CourseItem(int title, int icon, Class<?> screen) {
        this.title = title;
        this.icon = icon;
        this.screen = screen;
    }
}
