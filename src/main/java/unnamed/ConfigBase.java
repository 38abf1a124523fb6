/*
 * Realm-stored settings record whose fields are read and written only through plain accessors,
 * plus one derived method, isSettingN. Ayarlar reads the first stored object and shows four of its
 * fields, but its edits go out through FavoriteStore rather than these setters. Unset fields hold
 * Java defaults: ints 0, booleans false, Strings null. On an object managed by Realm, as one
 * returned by findFirst is, any setter here throws IllegalStateException outside a write
 * transaction.
 */
package unnamed;

import io.realm.RealmObject;

// The app's settings, one object.
public class ConfigBase extends RealmObject {

    /**
     * Plain positions and counters with no range checks; any int, negatives included, is accepted.
     */
    private int sectionId;
    private int position;
    /**
     * Independent flags: nothing here sets one from another or keeps them consistent.
     */
    private boolean firstRun;
    private boolean notifications;
    private boolean synced;
    /**
     * Null until set; no getter here replaces null with a default.
     */
    private String language;
    private int order;
    /**
     * Shown in Ayarlar's chkYanlislarim box; the edited value is sent to
     * FavoriteStore.setWrongModeOn.
     */
    private boolean wrongModeOn;
    private int questionCount;
    /**
     * Ayarlar shows it as decimal text in edtYil, so an object that never had it set shows 0
     * there.
     */
    private int minYear;
    private int difficulty;
    /**
     * Feeds Ayarlar's chkGeceModu box, whose edited state goes to FavoriteStore.setNightMode, so
     * the read and the write use different names.
     */
    private boolean settingEnabled;
    /**
     * Four separate ints; settingOValue is a column apart from the boolean settingO, so setting
     * one leaves the other unchanged.
     */
    private int settingG;
    private int settingJ;
    private int settingN;
    private int settingOValue;
    /**
     * Eight independent flags with no logic attached.
     */
    private boolean settingA;
    private boolean settingF;
    private boolean settingI;
    private boolean settingL;
    private boolean settingO;
    private boolean settingQ;
    private boolean settingV;
    private boolean settingZ;
    /**
     * Feeds Ayarlar's chkKaristir box; the edited state goes to FavoriteStore.setShuffleEnabled.
     */
    private boolean shuffleEnabled;
    /**
     * Stored as an int with no bounds, so an unset object yields 0.
     */
    private int textSize;
    /**
     * Four separate flags; nothing requires any of them to be on, so all four may be false
     * together.
     */
    private boolean vizeEnabled;
    private boolean finalEnabled;
    private boolean otherEnabled;
    private boolean practiceEnabled;
    /**
     * Free text fields, null until set.
     */
    private String question;
    private String answer;

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    public boolean isNotifications() {
        return notifications;
    }

    public void setNotifications(boolean notifications) {
        this.notifications = notifications;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isWrongModeOn() {
        return wrongModeOn;
    }

    public void setWrongModeOn(boolean wrongModeOn) {
        this.wrongModeOn = wrongModeOn;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isSettingEnabled() {
        return settingEnabled;
    }

    public void setSettingEnabled(boolean settingEnabled) {
        this.settingEnabled = settingEnabled;
    }

    public int getSettingG() {
        return settingG;
    }

    public void setSettingG(int settingG) {
        this.settingG = settingG;
    }

    public int getSettingJ() {
        return settingJ;
    }

    public void setSettingJ(int settingJ) {
        this.settingJ = settingJ;
    }

    public int getSettingN() {
        return settingN;
    }

    public void setSettingN(int settingN) {
        this.settingN = settingN;
    }

    public int getSettingOValue() {
        return settingOValue;
    }

    public void setSettingOValue(int settingOValue) {
        this.settingOValue = settingOValue;
    }

    public boolean isSettingA() {
        return settingA;
    }

    public void setSettingA(boolean settingA) {
        this.settingA = settingA;
    }

    public boolean isSettingF() {
        return settingF;
    }

    public void setSettingF(boolean settingF) {
        this.settingF = settingF;
    }

    public boolean isSettingI() {
        return settingI;
    }

    public void setSettingI(boolean settingI) {
        this.settingI = settingI;
    }

    public boolean isSettingL() {
        return settingL;
    }

    public void setSettingL(boolean settingL) {
        this.settingL = settingL;
    }

    public boolean isSettingO() {
        return settingO;
    }

    public void setSettingO(boolean settingO) {
        this.settingO = settingO;
    }

    public boolean isSettingQ() {
        return settingQ;
    }

    public void setSettingQ(boolean settingQ) {
        this.settingQ = settingQ;
    }

    public boolean isSettingV() {
        return settingV;
    }

    public void setSettingV(boolean settingV) {
        this.settingV = settingV;
    }

    public boolean isSettingZ() {
        return settingZ;
    }

    public void setSettingZ(boolean settingZ) {
        this.settingZ = settingZ;
    }

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public void setShuffleEnabled(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean isVizeEnabled() {
        return vizeEnabled;
    }

    public void setVizeEnabled(boolean vizeEnabled) {
        this.vizeEnabled = vizeEnabled;
    }

    public boolean isFinalEnabled() {
        return finalEnabled;
    }

    public void setFinalEnabled(boolean finalEnabled) {
        this.finalEnabled = finalEnabled;
    }

    public boolean isOtherEnabled() {
        return otherEnabled;
    }

    public void setOtherEnabled(boolean otherEnabled) {
        this.otherEnabled = otherEnabled;
    }

    public boolean isPracticeEnabled() {
        return practiceEnabled;
    }

    public void setPracticeEnabled(boolean practiceEnabled) {
        this.practiceEnabled = practiceEnabled;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Derived view of the int settingN that is stored nowhere: 0 gives false and any other value
     * gives true, so 3 and -1 both read as true. getSettingN still returns the raw number.
     */
    public boolean isSettingN() {
        return settingN != 0;
    }
}
