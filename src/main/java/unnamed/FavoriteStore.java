/*
 * Stores and queries the app's local records in Realm and pushes one kind of entry to Firebase
 * Realtime Database. Every constructor except the String one opens the default Realm into the
 * shared realm field, and all queries and transactions go through that field. Most write methods
 * use the same pattern: they look up the object or results outside the transaction, then change or
 * delete them inside realm.executeTransaction. Settings live in a single ConfigBase row, matched
 * on the value 1 and read back through getSettings. Compound operations such as cleanUp, copyPhoto
 * and clearAll call single-purpose deletes, each committing its own transaction, so a failure
 * partway leaves the earlier deletes committed.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.auth.FirebaseUser;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Realm instances from getDefaultInstance are tied to the thread that opened them, so an instance
 * of this class and the live RealmResults it returns should be used on the thread that constructed
 * it.
 */
public class FavoriteStore {



    /**
     * Upper-cases the input, then applies six fixed substitutions in order, each working on the
     * output of the one before. This means a later pattern can match text produced by an earlier
     * substitution. searchCategories and searchProfiles call it on the search term before the
     * case-insensitive contains query.
     */
    private String normalize(String s) {
        s = s.toUpperCase();
        s = s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s = s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s = s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s = s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s = s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s = s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        return s;
    }

    /**
     * context is set only by the two constructors that take a Context. The no-argument and String
     * constructors leave it null, and getDeviceInfo passes it straight to DeviceInfo.
     */
    public Context context;
    public FirebaseDatabase database;
    public FirebaseAuth auth;

    private void handleUser(FirebaseUser user) {
    }

    /**
     * Does the same setup as the Context-only constructor: it opens the default Realm and takes
     * the shared FirebaseDatabase and FirebaseAuth instances. getCurrentUser() returns null when
     * no one is signed in, and that null is what handleUser receives.
     */
    public FavoriteStore(Context context, String userId, String profileId) {
        this.realm = Realm.getDefaultInstance();
        this.context = context;
        this.database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        handleUser(auth.getCurrentUser());
        ProgressDialog signUpDialog = new ProgressDialog(context);

    }

    /**
     * Assigns no fields, so realm, context, database and auth all stay null. Any method that
     * queries or writes needs an instance built by one of the other constructors.
     */
    public FavoriteStore(String string) {

    }

    /**
     * The record is looked up outside the transaction. If no CourseRecord matches, p is null and
     * setName throws inside execute; executeTransaction then cancels the transaction and rethrows
     * to the caller.
     */
    public void updateProfileName(int id, String newName){

        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        final CourseRecord p = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                p.setName(newName);
            }
        });
    }

    /**
     * Deletes every Account from the live results of getAccounts. Any exception is swallowed, so
     * the caller cannot tell whether the delete committed.
     */
    public void deleteAccounts(){
        final RealmResults<Account> results = getAccounts();
        try{
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        } catch (Exception e){}
    }

    /**
     * Writes one new entry under a path built from a fixed prefix, the id and a fixed suffix.
     * push().getKey() creates a unique, time-ordered child key on the client without writing
     * anything yet. updateChildren then writes the whole entry map at path plus that key in one
     * update.
     */
    public void uploadData(int id, String text) {
        String path = TextDecoder.decode("") + id + KeyDecoder.decode("");
        DatabaseReference firebase = database.getReference();
        String childPushKey = firebase.child(path).push().getKey();
        Map<String, Object> childUpdates = new HashMap();
        Map<String, Object> entry = new HashMap<String, Object>();
        entry.put(TextDecoder.decode(""), text);
        // The device identifier comes from getDeviceInfo, which needs a non-null context, so this
        // call depends on which constructor built the instance.
        entry.put(KeyDecoder.decode(""), getDeviceInfo());
        entry.put(TextDecoder.decode(""), 0);

        childUpdates.put(path + childPushKey, entry);

        // The completion listener ignores both outcomes, so a rejected or failed write is not
        // reported to the caller.
        firebase.updateChildren(childUpdates, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError error, DatabaseReference ref) {
            }
        });
    }

    /**
     * Deletes every Note whose matched field equals the argument. With no matches the transaction
     * runs on empty results and changes nothing.
     */
    public void deleteNotes(int profileId){
        RealmQuery<Note> query = realm.where(Note.class);
        query.equalTo(KeyDecoder.decode(""), profileId);
        final RealmResults<Note> r = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                r.deleteAllFromRealm();
            }
        });
    }

    /**
     * Builds the result from a fixed prefix, the title and a fixed suffix, then appends rawMessage
     * after a chain of literal replacements. Each replacement runs on the output of the previous
     * one, so their order matters. A null title is concatenated as the text "null", while a null
     * rawMessage throws a NullPointerException at the first replace.
     */
    public String formatMessage(String rawMessage, String title){
        String s = KeyDecoder.decode("") + title + TextDecoder.decode("");
        s += rawMessage.replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""))
                .replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        return s;
    }

    /**
     * Returns the first matching managed AnswerRecord, or null when none matches. The returned
     * object stays live and reflects later writes.
     */
    public AnswerRecord findTaskById(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst();
    }

    /**
     * Uses two separate transactions. Between them no Session exists, and if the second fails the
     * old sessions are already gone. After a successful call exactly one Session row exists,
     * holding the given token.
     */
    public void replaceSession(final String token){
        final RealmResults<Session> s = realm.where(Session.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                s.deleteAllFromRealm();
            }
        });
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createObject(Session.class).setToken(token);
            }
        });
    }

    /**
     * Returns live results that update automatically. deleteAccounts deletes through this same
     * query, and listAccounts runs an identical one.
     */
    public RealmResults<Account> getAccounts(){
        return realm.where(Account.class).findAll();
    }

    /**
     * Keeps characters 3 through 6 and 8 through 11 and drops everything else, including the
     * character at index 7. For example, "ABC2019-2020" becomes "2019" plus "2020", giving
     * "20192020". Inputs shorter than 12 characters throw StringIndexOutOfBoundsException.
     */
    public String shortenCode(String year){
        return year.substring(3, 7) + year.substring(8, 12);
    }

    public void deleteSessions(){
        final RealmResults<Session> r = realm.where(Session.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                r.deleteAllFromRealm();
            }
        });
    }

    /**
     * Returns null when no Photo matches; copyPhoto relies on this lookup before copying.
     */
    public Photo findPhoto(int id){

        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findFirst();
    }

    /**
     * Looks up the ConfigBase row matched on 1 and writes settingG inside a transaction, because
     * Realm rejects changes to a managed object outside one. getCredits reads the value back. If
     * the row does not exist, config is null and the transaction throws.
     */
    public void setCredits(final int credits){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingG(credits);
            }
        });
    }

    public void deleteCategories(){
        final RealmResults<Category> r = realm.where(Category.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                r.deleteAllFromRealm();
            }
        });
    }


    // Copies the photo into a new contact, then removes everything stored under its id.
    public void copyPhoto(int id){
        // If no Photo has this id, photo is null, the first getter throws inside the transaction,
        // the transaction is cancelled, and cleanUp is never reached.
        final Photo photo = findPhoto(id);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Contact c = realm.createObject(Contact.class);
                c.setName(photo.getName());
                c.setDetail(photo.getDetail());
                c.setUrl(photo.getUrl());
                // The contact records the id that was passed in, not any field read from the
                // photo.
                c.setPhotoId(id);
                c.setDate(photo.getDate());
            }
        });
        
        // Runs only after the contact transaction has committed. It treats the same id as a
        // profile id, so deleteMessagesFor removes the Photo rows matched on it, which is why the
        // fields were copied first.
        cleanUp(id);
    }

    /**
     * Same lookup-then-transaction pattern as setCredits, writing the boolean settingO on the
     * ConfigBase row matched on 1.
     */
    public void setSettingO(final boolean o){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingO(o);
            }
        });
    }

    /**
     * The caller supplies the new id; nothing here checks whether a Note with that id already
     * exists.
     */
    public void addNote(final int accountID, final int newId){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Note note = realm.createObject(Note.class);
                note.setId(newId);
                note.setAccountId(accountID);
            }
        });
    }

    /**
     * Deletes every AnswerRecord whose matched field equals id, all in one transaction.
     */
    public void deleteTasksById(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        final RealmResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Runs three deletes in this order, each committing separately: Photo and Message rows, then
     * ExamRecord rows, then AnswerRecord rows. All of them are matched on profileId.
     */
    public void cleanUp(int profileId){
        deleteMessagesFor(profileId);
        deleteExamRecords(profileId);
        deleteTasks(profileId);
    }

    /**
     * Counts matching rows by materialising the full result and taking its size; returns 0 when
     * nothing matches.
     */
    public int countAccounts(int id){
        RealmQuery<Account> query = realm.where(Account.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findAll().size();
    }

    public void deleteContacts(){
        final RealmResults<Contact> results = realm.where(Contact.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Creates and fills the Account in a single transaction, so the label and id are committed
     * together.
     */
    public void addAccount(final int id, final String name){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Account account = realm.createObject(Account.class);
                account.setLabel(name);
                account.setId(id);
            }
        });
    }

    /**
     * Realm joins successive conditions with AND, so only records whose boolean field is false and
     * whose type field equals type are returned.
     */
    public RealmResults<AnswerRecord> getTasksFiltered(int type){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), false);
        query.equalTo(TextDecoder.decode(""), type);
        return query.findAll();
    }

    /**
     * The term is normalised before matching. Results are records whose matched field contains the
     * term in any letter case, sorted ascending by the second field.
     */
    public RealmResults<Category> searchCategories(String term){
        term = normalize(term);
        RealmQuery<Category> query = realm.where(Category.class);
        query.contains(KeyDecoder.decode(""), term, Case.INSENSITIVE);
        query.sort(TextDecoder.decode(""), Sort.ASCENDING);
        return query.findAll();
    }

    /**
     * With no Sort argument, sort orders ascending.
     */
    public RealmResults<Category> getCategoriesSorted(){
        RealmQuery<Category> query = realm.where(Category.class);

        query.sort(TextDecoder.decode(""));
        return query.findAll();
    }

    /**
     * Both equalities must hold. Returns the first match, or null when there is none.
     */
    public Review findReview(int profileId, int coursePlan){

        RealmQuery<Review> query = realm.where(Review.class);
        query.equalTo(TextDecoder.decode(""), profileId);
        query.equalTo(KeyDecoder.decode(""), coursePlan);
        return query.findFirst();
    }

    /**
     * cleanUp calls this with a profile id, so the ExamRecord field matched here has to hold
     * values from that same id space.
     */
    public void deleteExamRecords(int examId){
        RealmQuery<ExamRecord> query = realm.where(ExamRecord.class);
        query.equalTo(KeyDecoder.decode(""), examId);
        final RealmResults<ExamRecord> results = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }


    /**
     * Counts records where the first field equals group, the boolean is false, and at least one of
     * the three grouped equalities (2, 4 or 5) holds. beginGroup and endGroup act as parentheses
     * around the ORs. For example, a record with group, false and 4 is counted, but one with 3
     * instead of 4 is not.
     */
    public int countPending(int group){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), group);
        query.equalTo(KeyDecoder.decode(""), false);
        query.beginGroup();
        query.equalTo(TextDecoder.decode(""), 2);
        query.or();
        query.equalTo(KeyDecoder.decode(""), 4);
        query.or();
        query.equalTo(TextDecoder.decode(""), 5);
        query.endGroup();
        return query.findAll().size();
    }

    /**
     * Counts records whose first field equals examId and whose boolean is true. countTrueFor
     * builds the identical query.
     */
    public int countTrue(int examId){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), examId);
        query.equalTo(KeyDecoder.decode(""), true);
        return query.findAll().size();
    }

    /**
     * Only RealmError is caught, so other exceptions from the transaction still reach the caller.
     */
    public void deleteReviews(int id){
        RealmQuery<Review> query = realm.where(Review.class);
        query.equalTo(TextDecoder.decode(""), id);
        final RealmResults<Review> results = query.findAll();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        } catch (io.realm.exceptions.RealmError e){}
    }

    public RealmResults<Message> getMessagesByUser(int userId){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(KeyDecoder.decode(""), userId);
        return query.findAll();
    }

    public int countTrueFor(int profileId){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), profileId);
        query.equalTo(KeyDecoder.decode(""), true);
        return query.findAll().size();
    }

    public void deleteTaskList(){
        final RealmResults<AnswerRecord> results = realm.where(AnswerRecord.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Returns true as soon as at least one Session's matched field equals userId. findAll counts
     * every match even though any single match would be enough.
     */
    public Boolean existsSession(String userId){
        RealmQuery<Session> query = realm.where(Session.class);
        query.equalTo(TextDecoder.decode(""), userId);
        RealmResults<Session> result = query.findAll();
        if (result.size()>0){
            return true;
        }else {
            return false;
        }
    }

    public void deletePhotos(){
        final RealmResults<Photo> results = realm.where(Photo.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Normalises the input, then sorts by two fields; the second field breaks ties between records
     * with equal values in the first.
     */
    public RealmResults<CourseRecord> searchProfiles(String input){
        input = normalize(input);
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.contains(TextDecoder.decode(""), input, Case.INSENSITIVE);
        query.sort(KeyDecoder.decode(""), Sort.ASCENDING, TextDecoder.decode(""), Sort.ASCENDING);
        return query.findAll();
    }

    public RealmResults<Note> getNotesForUser(int userId){
        RealmQuery<Note> query = realm.where(Note.class);
        query.equalTo(TextDecoder.decode(""), userId);
        return query.findAll();
    }

    /**
     * Unlike the find methods, this calls getName directly on findFirst, so an id with no
     * CourseRecord throws NullPointerException.
     */
    public String getProfileName(int id){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst().getName();
    }

    public void deleteAllNotes(){
        final RealmResults<Note> results = realm.where(Note.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Counts messages for user whose grouped field equals 1 or 3. For example, a message with
     * value 3 is counted, one with 2 is not.
     */
    public int countGroupedMessages(int user){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(TextDecoder.decode(""), user);
        query.beginGroup();
        query.equalTo(KeyDecoder.decode(""), 1);
        query.or();
        query.equalTo(TextDecoder.decode(""), 3);
        query.endGroup();
        return query.findAll().size();
    }

    /**
     * Same lookup-then-transaction pattern as setCredits, writing settingA.
     */
    public void setSettingA(final boolean value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingA(value);
            }
        });
    }

    /**
     * Leaves context null, so getDeviceInfo, and uploadData through it, receive no Context from an
     * instance built this way.
     */
    public FavoriteStore(){
        realm = Realm.getDefaultInstance();
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        handleUser(auth.getCurrentUser());
    }

    /**
     * Returns 1 when at least one Session exists and 0 otherwise, regardless of its token.
     */
    public int hasSession(){
        Session session = realm.where(Session.class).findFirst();
        if (session == null){
            return 0;
        }
        else return 1;
    }

    /**
     * Every settings getter below chains on this result. If no ConfigBase row matches 1, this
     * returns null and those getters throw NullPointerException.
     */
    public ConfigBase getSettings(){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        return query.findFirst();
    }

    public Message findMessage(int id){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findFirst();
    }

    /**
     * Reads the value that setSettingJ writes.
     */
    public int getSettingJValue(){
        return getSettings().getSettingJ();
    }

    /**
     * Returns the records of the given type ordered from the largest to the smallest value of the
     * sort field.
     */
    public RealmResults<AnswerRecord> getTasksSorted(int type){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), type);

        query.sort(KeyDecoder.decode(""), Sort.DESCENDING);
        return query.findAll();
    }

    /**
     * Counts CourseRecord rows whose matched field equals id.
     */
    public int countProfiles(int id){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findAll().size();
    }

    /**
     * Same lookup-then-transaction pattern, writing settingF.
     */
    public void setSettingF(final boolean f){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingF(f);
            }
        });
    }

    public int countReviews(int id){
        RealmQuery<Review> query = realm.where(Review.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findAll().size();
    }

    public int countPhotos(int id){
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findAll().size();
    }

    /**
     * Maps category codes to labels: 1 and 3 share one label, 2 and 4 share one, 5 and 6 share
     * one, and 7 has its own. For example, getCategoryLabel(4) returns the same label as
     * getCategoryLabel(2). Any other value, including 0 or a negative number, falls to the default
     * label.
     */
    public String getCategoryLabel(int category){
        switch (category){
            case 7 : return KeyDecoder.decode("");
            case 1: case 3: return TextDecoder.decode("");
            case 2: case 4: return KeyDecoder.decode("");
            case 5: case 6: return TextDecoder.decode("");
            default: return TextDecoder.decode("");
        }
    }

    /**
     * Removes every Review row, not just those for one id as in deleteReviews.
     */
    public void deleteReviewsAll(){
        final RealmResults<Review> results = realm.where(Review.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Builds the same query as removeTasksFor: every AnswerRecord whose first matched field equals
     * profileId is deleted.
     */
    public void deleteTasksFor(int profileId){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), profileId);
        final RealmResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }
    

    /**
     * Same lookup-then-transaction pattern, writing settingV.
     */
    public void setSettingV(final boolean v){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingV(v);
            }
        });
    }

    /**
     * Returns messages for examId whose grouped field equals 1 or 3, the same filter that
     * countGroupedMessages counts.
     */
    public RealmResults<Message> getMessagesGrouped(int examId){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(KeyDecoder.decode(""), examId);
        query.beginGroup();
        query.equalTo(TextDecoder.decode(""), 1);
        query.or();
        query.equalTo(KeyDecoder.decode(""), 3);
        query.endGroup();
        return query.findAll();
    }

    /**
     * Builds a DeviceInfo from the stored context and returns its id; the "" prefix turns whatever
     * getId returns into a String.
     */
    public String getDeviceInfo(){
        DeviceInfo info = new DeviceInfo(context);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.getCurrentUser();
        return "" + info.getId();
    }

    /**
     * Empties the record types one by one, each in its own transaction, so a failure partway
     * leaves the earlier types already cleared. ConfigBase and Contact rows are not among them, so
     * settings and saved contacts survive.
     */
    public void clearAll(){
        deleteCategories();
        deleteAllNotes();
        deleteTaskList();
        deleteProfiles();
        deletePhotos();
        deleteMessages();
        deleteTags();
        deleteReviewsAll();
        deleteSessions();
        deleteAccounts();
    }

    /**
     * Throws NullPointerException when no Photo matches id, because getUrl is called on the
     * findFirst result directly.
     */
    public String getPhotoUrl(int id){
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst().getUrl();
    }

    public void deleteMessages(){
        final RealmResults<Message> results = realm.where(Message.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Same direct-dereference rule as getProfileName: a missing CourseRecord throws.
     */
    public String getProfileHeader(int id){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findFirst().getHeader();
    }

    /**
     * Counts Contact rows whose matched field equals id.
     */
    public int countContacts(int id){
        RealmQuery<Contact> query = realm.where(Contact.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findAll().size();
    }

    /**
     * Writes settingJ, which getSettingJValue reads back.
     */
    public void setSettingJ(final int j){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingJ(j);
            }
        });
    }

    public int getMinYear(){
        return getSettings().getMinYear();
    }

    /**
     * Writes the integer settingOValue, separate from the boolean written by setSettingO.
     */
    public void setSettingOValue(final int value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingOValue(value);
            }
        });
    }

    public boolean isSettingN(){
        return getSettings().isSettingN();
    }

    /**
     * Deletes Photo rows matched on id, then Message rows matched on id, in two transactions. If
     * the second fails, the photos stay deleted.
     */
    public void deleteMessagesFor(int id){
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(KeyDecoder.decode(""), id);
        final RealmResults<Photo> results = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        RealmQuery<Message> query2 = realm.where(Message.class);
        query2.equalTo(TextDecoder.decode(""), id);
        final RealmResults<Message> results2 = query2.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results2.deleteAllFromRealm();
            }
        });
    }

    /**
     * A RealmError from the Photo delete is caught, so the Message delete still runs. Any error
     * from the Message delete propagates to the caller.
     */
    public void deletePhotoAndMessages(int photoId){
        RealmQuery<Photo> query0 = realm.where(Photo.class);
        query0.equalTo(KeyDecoder.decode(""), photoId);
        final RealmResults<Photo> p = query0.findAll();
        try{
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    p.deleteAllFromRealm();
                }
            });
        }catch (io.realm.exceptions.RealmError e) {}
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(TextDecoder.decode(""), photoId);
        final RealmResults<Message> results = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Same lookup-then-transaction pattern, writing settingL.
     */
    public void setSettingL(final boolean value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingL(value);
            }
        });
    }

    /**
     * Sorts ascending by two fields, with the second breaking ties; searchProfiles uses the same
     * two fields in the opposite priority.
     */
    public RealmResults<CourseRecord> getProfilesSorted(){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.sort(TextDecoder.decode(""), Sort.ASCENDING, KeyDecoder.decode(""), Sort.ASCENDING);
        return query.findAll();
    }

    /**
     * config is effectively final, which lets the anonymous Transaction capture it without the
     * final keyword.
     */
    public void setSettingI(boolean isActive){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingI(isActive);
            }
        });
    }

    /**
     * Matches messages for examId where either text field contains the raw input, in any letter
     * case. The input is not normalised. limit(30) caps the result at 30 rows, and with no sort,
     * which 30 come back follows Realm's storage order.
     */
    public RealmResults<Message> searchMessages(int examId, String input){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(TextDecoder.decode(""), examId);
        query.beginGroup();
        query.contains(KeyDecoder.decode(""), input, Case.INSENSITIVE);
        query.or();
        query.contains(TextDecoder.decode(""), input, Case.INSENSITIVE);
        query.endGroup();
        query.limit(30);
        return query.findAll();
    }

    /**
     * Private helper for cleanUp that deletes AnswerRecord rows matched on profileId.
     */
    private void deleteTasks(int profileId){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), profileId);
        final RealmResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Returns messages for id whose grouped values are 2, 4 or 5; countMessagesFiltered counts the
     * same query.
     */
    public RealmResults<Message> getMessagesFiltered(int id){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(KeyDecoder.decode(""), id);
        query.beginGroup();
        query.equalTo(TextDecoder.decode(""), 2);
        query.or();
        query.equalTo(KeyDecoder.decode(""), 4);
        query.or();
        query.equalTo(TextDecoder.decode(""), 5);
        query.endGroup();
        return query.findAll();
    }

    /**
     * Counts false-flagged AnswerRecord rows for id; countIncompleteFor builds the identical
     * query.
     */
    public int countIncomplete(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        query.equalTo(KeyDecoder.decode(""), false);
        return query.findAll().size();
    }


    /**
     * Mirror of countPending with the boolean set to true: records for id with the flag true and a
     * grouped value of 2, 4 or 5.
     */
    public int countComplex(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        query.equalTo(TextDecoder.decode(""), true);
        query.beginGroup();
        query.equalTo(KeyDecoder.decode(""), 2);
        query.or();
        query.equalTo(TextDecoder.decode(""), 4);
        query.or();
        query.equalTo(KeyDecoder.decode(""), 5);
        query.endGroup();
        return query.findAll().size();
    }

    /**
     * Deletes every AnswerRecord whose boolean is false, the same rows getIncompleteTasks returns.
     */
    public void deleteIncomplete(){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), false);
        final RealmResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    public int countMessagesFiltered(int id){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(KeyDecoder.decode(""), id);
        query.beginGroup();
        query.equalTo(TextDecoder.decode(""), 2);
        query.or();
        query.equalTo(KeyDecoder.decode(""), 4);
        query.or();
        query.equalTo(TextDecoder.decode(""), 5);
        query.endGroup();
        return query.findAll().size();
    }


    public int countIncompleteFor(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        query.equalTo(KeyDecoder.decode(""), false);
        return query.findAll().size();
    }

    /**
     * Both fields must match. Returns the first such Message, or null.
     */
    public Message findMessageByPair(int userId, int examId){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(TextDecoder.decode(""), userId);
        query.equalTo(KeyDecoder.decode(""), examId);
        return query.findFirst();
    }

    /**
     * Reads the flag that setNightMode writes.
     */
    public boolean isNightMode(){
        return getSettings().isSettingEnabled();
    }

    public boolean isSettingQ(){
        return getSettings().isSettingQ();
    }

    public int countMessages(int userId){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(TextDecoder.decode(""), userId);
        return query.findAll().size();
    }

    /**
     * Live results that shrink automatically after deleteIncomplete commits.
     */
    public RealmResults<AnswerRecord> getIncompleteTasks(){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), false);
        return query.findAll();
    }

    public void deleteProfiles() {
        final RealmResults<CourseRecord> results = realm.where(CourseRecord.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }


    /**
     * Same lookup-then-transaction pattern, writing the wrong-mode flag.
     */
    public void setWrongModeOn(final boolean value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setWrongModeOn(value);
            }
        });
    }


    /**
     * The shared Realm handle used by every query and transaction. Results and objects returned
     * from this class stay valid only while this instance is open.
     */
    public Realm realm;


    public FavoriteStore(Context context){
        this.realm = Realm.getDefaultInstance();
        this.context = context;
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        handleUser(auth.getCurrentUser());
    }

    /**
     * SimpleDateFormat(String) uses the default locale and Calendar.getInstance uses the default
     * time zone, so the text depends on device settings. A new formatter is built on each call.
     */
    public String currentTimestamp(){
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(KeyDecoder.decode(""));
        return format.format(now.getTime());
    }

    public int countTrueGlobal(){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), true);
        return query.findAll().size();
    }

    /**
     * Returns "" when the input is null or equals one fixed value, and otherwise returns the input
     * unchanged. The null check comes first, so equals is never called on null.
     */
    public String nullToEmpty(String o){
        if (o == null || o.equals(KeyDecoder.decode(""))) return "";
        return o;
    }

    public RealmResults<AnswerRecord> getTasks(){
        return realm.where(AnswerRecord.class).findAll();
    }

    /**
     * Counts every AnswerRecord whose boolean is false, across all ids.
     */
    public int countIncompleteAll(){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), false);
        return query.findAll().size();
    }

    public RealmResults<Note> getNotes(){
        RealmQuery<Note> realmQuery = realm.where(Note.class);
        return realmQuery.findAll();
    }

    /**
     * Same lookup-then-transaction pattern, writing settingZ.
     */
    public void setSettingZ(final boolean value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingZ(value);
            }
        });
    }

    /**
     * Returns null when no Session exists. When there are several, it returns the first one's
     * token; after replaceSession only one remains.
     */
    public String getSessionToken() {
        RealmQuery<Session> query = realm.where(Session.class);
        Session s = query.findFirst();
        if (s == null) return null;
        return s.getToken();
    }

    public String getDefaultText(){
        return KeyDecoder.decode("");
    }

    /**
     * Reads the value that setCredits writes.
     */
    public int getCredits(){
        return getSettings().getSettingG();
    }

    /**
     * Both the contains match and the id equality must hold. Results are sorted ascending by the
     * matched text field, and the input is used as given, without normalize.
     */
    public RealmResults<Review> searchReviews(String input, int id){
        RealmQuery<Review> query = realm.where(Review.class);
        query.contains(KeyDecoder.decode(""), input, Case.INSENSITIVE);
        query.equalTo(TextDecoder.decode(""), id);
        query.sort(KeyDecoder.decode(""));
        return query.findAll();
    }

    /**
     * Throws NullPointerException when no Photo matches, like getPhotoUrl.
     */
    public String getPhotoLabel(int id){
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst().getLabel();
    }

    public String getPhotoVersion(int id){
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst().getVersion();
    }

    public RealmResults<Note> findNotes(int id){
        RealmQuery<Note> query = realm.where(Note.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findAll();
    }

    /**
     * Deletes every ExamRecord row, the same type that deleteExamRecords removes for one id.
     */
    public void deleteTags(){
        final RealmResults<ExamRecord> results = realm.where(ExamRecord.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    /**
     * Runs the same query as getAccounts.
     */
    public RealmResults<Account> listAccounts(){
        return realm.where(Account.class).findAll();
    }

    public int countCategories(){
        return realm.where(Category.class).findAll().size();
    }

    /**
     * Writes settingN as an integer on the ConfigBase row matched on 1.
     */
    public void setSettingN(final int value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingN(value);
            }
        });
    }

    public RealmResults<AnswerRecord> getTasksFor(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findAll();
    }

    /**
     * Counts records for id that have the flag false and a grouped value of 1 or 3.
     * countCompleteGrouped counts the same records with the flag true, so the two together cover
     * every 1-or-3 record for that id.
     */
    public int countPendingGrouped(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        query.equalTo(KeyDecoder.decode(""), false);
        query.beginGroup();
        query.equalTo(TextDecoder.decode(""), 1);
        query.or();
        query.equalTo(KeyDecoder.decode(""), 3);
        query.endGroup();
        return query.findAll().size();
    }

    /**
     * Same query and delete as deleteTasksFor.
     */
    public void removeTasksFor(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        final RealmResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    public int countCompleteGrouped(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        query.equalTo(KeyDecoder.decode(""), true);
        query.beginGroup();
        query.equalTo(TextDecoder.decode(""), 1);
        query.or();
        query.equalTo(KeyDecoder.decode(""), 3);
        query.endGroup();
        return query.findAll().size();
    }

    /**
     * The timestamp is computed inside the transaction at write time. If no CourseRecord matches,
     * profile is null and the transaction throws and is cancelled.
     */
    public void updateProfileTimestamp(int id){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        final CourseRecord profile = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                profile.setTimestamp(FavoriteStore.this.currentTimestamp());
            }
        });
    }

    /**
     * Deletes only the first Account matched on id. A missing id makes account null, so
     * deleteFromRealm throws inside the transaction.
     */
    public void deleteAccount(int id){
        RealmQuery<Account> query = realm.where(Account.class);
        query.equalTo(KeyDecoder.decode(""), id);
        final Account account = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                account.deleteFromRealm();
            }
        });
    }

    public boolean isShuffleEnabled(){
        return getSettings().isShuffleEnabled();
    }

    /**
     * Reuses getSettings for the lookup, so this writes to the same ConfigBase row as the
     * query-based setters. A missing row throws inside the transaction.
     */
    public void setShuffleEnabled(final boolean value){
        final ConfigBase config = getSettings();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setShuffleEnabled(value);
            }
        });
    }

    /**
     * Writes the flag that isNightMode reads.
     */
    public void setNightMode(final boolean value){
        final ConfigBase config = getSettings();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setSettingEnabled(value);
            }
        });
    }

    /**
     * Writes the value that getMinYear reads, on the row returned by getSettings.
     */
    public void setMinYear(final int year){
        final ConfigBase config = getSettings();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setMinYear(year);
            }
        });
    }

    public int getTextSize(){
        return getSettings().getTextSize();
    }

    /**
     * Writes the value getTextSize returns. No range check is applied, so any int is stored.
     */
    public void setTextSize(final int size){
        final ConfigBase config = getSettings();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setTextSize(size);
            }
        });
    }

    /**
     * Same getSettings-then-transaction pattern as setShuffleEnabled.
     */
    public void setVizeEnabled(final boolean value){
        final ConfigBase config = getSettings();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setVizeEnabled(value);
            }
        });
    }

    public void setFinalEnabled(final boolean value){
        final ConfigBase config = getSettings();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setFinalEnabled(value);
            }
        });
    }

    public void setOtherEnabled(final boolean value){
        final ConfigBase config = getSettings();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setOtherEnabled(value);
            }
        });
    }

    /**
     * Same getSettings-then-transaction pattern. The row is fetched before the transaction and
     * changed inside it.
     */
    public void setPracticeEnabled(final boolean value){
        final ConfigBase config = getSettings();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                config.setPracticeEnabled(value);
            }
        });
    }
}
