/*
 * Groups int identifier constants under readable names so that callers use the field rather than
 * repeating the raw number. The class has only static fields and is never built as an object here.
 */
package unnamed;

public final class IdResources
{
    /**
     * Fields set from a literal in their declaration are constant expressions, so javac copies the
     * value into each class that uses them, and changing one needs those classes rebuilt.
     */
    public static final int action_container = 2131296271;
    public static final int action_divider = 2131296273;
    public static final int action_image = 2131296274;
    public static final int action_text = 2131296281;
    public static final int actions = 2131296282;
    public static final int async = 2131296293;
    public static final int blocking = 2131296297;
    public static final int chronometer = 2131296356;
    public static final int forever = 2131296410;
    public static final int icon = 2131296474;
    public static final int icon_group = 2131296475;
    public static final int info = 2131296498;
    public static final int italic = 2131296500;
    public static final int line1 = 2131296507;
    public static final int line3 = 2131296508;
    public static final int normal = 2131296596;
    public static final int notification_background = 2131296597;
    public static final int notification_main_column = 2131296598;
    public static final int notification_main_column_container = 2131296599;
    public static final int right_icon = 2131296613;
    public static final int right_side = 2131296614;
    /**
     * These three are blank finals that only get their values in the static block below. As a
     * result, they are not compile-time constants: they are read at run time and cannot serve as
     * switch case labels.
     */
    public static final int tag_transition_group;
    public static final int tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners;
    public static final int text = 2131296675;
    public static final int text2 = 2131296676;
    public static final int time = 2131296711;
    public static final int title = 2131296712;

    /**
     * Runs once, when the class is initialized. Each blank final above must be assigned exactly
     * once here, or compilation fails.
     */
    static
    {
        tag_transition_group = 2131296672;
        tag_unhandled_key_event_manager = 2131296673;
        tag_unhandled_key_listeners = 2131296674;
    }
}
