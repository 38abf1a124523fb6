package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FavoriteStore {



    private String normalize(String s) {
        s.toUpperCase();
        s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        s.replace(KeyDecoder.decode(""), TextDecoder.decode(""));
        return s;
    }

    public Context context;
    public DatabaseHelper database;
    public FirebaseAuth auth;

    private void handleUser(FirebaseUser user) {
    }

    public FavoriteStore(Context context, String userId, String profileId) {
        this.realm = LocalDatabase.getInstance();
        this.context = context;
        this.database = DatabaseHelper.getInstance();
        auth = FirebaseAuth.getInstance();
        handleUser(auth.getCurrentUser());
        ProgressDialog signUpDialog = new ProgressDialog(context);

    }

    public FavoriteStore(String string) {

    }

    public void updateProfileName(int id, String newName){

        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        final CourseRecord p = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                p.setName(newName);
            }
        });
    }

    public void deleteAccounts(){
        final RecordResults<Account> results = getAccounts();
        try{
            realm.executeTransaction(new LocalDatabase.RealmCallback() {
                @Override
                public void execute(LocalDatabase realm) {
                    results.deleteAll();
                }
            });
        } catch (Exception e){}
    }

    public void uploadData(int id, String title) {
        String message = TextDecoder.decode("") + id + KeyDecoder.decode("");
        CloudReference firebase = database.getReference();
        String childPushKey = firebase.child(message).push().getKey();
        Map<String, Object> childUpdates = new HashMap();
        Map<String, Object> lastUpdateType = new HashMap<String, Object>();
        lastUpdateType.put(TextDecoder.decode(""), title);
        lastUpdateType.put(KeyDecoder.decode(""), getDeviceInfo());
        lastUpdateType.put(TextDecoder.decode(""), 0);

        childUpdates.put(message + childPushKey, lastUpdateType);

        firebase.updateChildren(childUpdates, new CloudReference.CompletionListener() {
            @Override
            public void onComplete(CloudResult error, CloudReference ref) {
            }
        });
    }

    public void deleteNotes(int profileId){
        RealmQuery<Note> query = realm.where(Note.class);
        query.equalTo(KeyDecoder.decode(""), profileId);
        final RecordResults<Note> r = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                r.deleteAll();
            }
        });
    }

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

    public AnswerRecord findTaskById(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst();
    }

    public void replaceSession(final String token){
        final RecordResults<Session> s = realm.where(Session.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                s.deleteAll();
            }
        });
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                realm.createObject(Session.class).setToken(token);
            }
        });
    }

    public RecordResults<Account> getAccounts(){
        return realm.where(Account.class).findAll();
    }

    public String shortenCode(String year){
        return year.substring(3, 7) + year.substring(8, 12);
    }

    public void deleteSessions(){
        final RecordResults<Session> r = realm.where(Session.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                r.deleteAll();
            }
        });
    }

    public Photo findPhoto(int id){

        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findFirst();
    }

    public void setSettingG(final int g){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingG(g);
            }
        });
    }

    public void deleteCategories(){
        final RecordResults<Category> r = realm.where(Category.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                r.deleteAll();
            }
        });
    }


    // Copies the photo into a new contact, then removes everything stored under its id.
    public void copyPhoto(int id){
        final Photo photo = findPhoto(id);
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                Contact c = realm.createObject(Contact.class);
                c.setName(photo.getName());
                c.setDetail(photo.getDetail());
                c.setUrl(photo.getUrl());
                c.setPhotoId(id);
                c.setDate(photo.getDate());
            }
        });
        
        cleanUp(id);
    }

    public void setSettingO(final boolean o){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingO(o);
            }
        });
    }

    public void addNote(final int accountID, final int newId){
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                Note note = realm.createObject(Note.class);
                note.setId(newId);
                note.setAccountId(accountID);
            }
        });
    }

    public void deleteTasksById(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        final RecordResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public void cleanUp(int profileId){
        deleteMessagesFor(profileId);
        deleteTagsById(profileId);
        deleteTasks(profileId);
    }

    public int countAccounts(int id){
        RealmQuery<Account> query = realm.where(Account.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findAll().size();
    }

    public void deleteContacts(){
        final RecordResults<Contact> results = realm.where(Contact.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public void addAccount(final int year, final String aplus){
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                Account account = realm.createObject(Account.class);
                account.setLabel(aplus);
                account.setYear(year);
            }
        });
    }

    public RecordResults<AnswerRecord> getTasksFiltered(int type){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), false);
        query.equalTo(TextDecoder.decode(""), type);
        return query.findAll();
    }

    public RecordResults<Category> searchCategories(String term){
        normalize(term);
        RealmQuery<Category> query = realm.where(Category.class);
        query.contains(KeyDecoder.decode(""), term, Case.INSENSITIVE);
        query.sort(TextDecoder.decode(""), Sort.ASCENDING);
        return query.findAll();
    }

    public RecordResults<Category> getCategoriesSorted(){
        RealmQuery<Category> query = realm.where(Category.class);

        query.sort(TextDecoder.decode(""));
        return query.findAll();
    }

    public Review findReview(int profileId, int coursePlan){

        RealmQuery<Review> query = realm.where(Review.class);
        query.equalTo(TextDecoder.decode(""), profileId);
        query.equalTo(KeyDecoder.decode(""), coursePlan);
        return query.findFirst();
    }

    public void deleteTagsById(int profileId){
        RealmQuery<ExamRecord> query = realm.where(ExamRecord.class);
        query.equalTo(KeyDecoder.decode(""), profileId);
        final RecordResults<ExamRecord> results = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }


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

    public int countTrue(int notId){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), notId);
        query.equalTo(KeyDecoder.decode(""), true);
        return query.findAll().size();
    }

    public void deleteReviews(int id){
        RealmQuery<Review> query = realm.where(Review.class);
        query.equalTo(TextDecoder.decode(""), id);
        final RecordResults<Review> results = query.findAll();
        try {
            realm.executeTransaction(new LocalDatabase.RealmCallback() {
                @Override
                public void execute(LocalDatabase realm) {
                    results.deleteAll();
                }
            });
        } catch (io.realm.exceptions.RealmError e){}
    }

    public RecordResults<Message> getMessagesByUser(int userId){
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
        final RecordResults<AnswerRecord> results = realm.where(AnswerRecord.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public Boolean existsSession(String userId){
        RealmQuery<Session> query = realm.where(Session.class);
        query.equalTo(TextDecoder.decode(""), userId);
        RecordResults<Session> result = query.findAll();
        if (result.size()>0){
            return true;
        }else {
            return false;
        }
    }

    public void deletePhotos(){
        final RecordResults<Photo> results = realm.where(Photo.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public RecordResults<CourseRecord> searchProfiles(String input){
        normalize(input);
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.contains(TextDecoder.decode(""), input, Case.INSENSITIVE);
        query.sort(KeyDecoder.decode(""), Sort.ASCENDING, TextDecoder.decode(""), Sort.ASCENDING);
        return query.findAll();
    }

    public RecordResults<Note> getNotesForUser(int userId){
        RealmQuery<Note> query = realm.where(Note.class);
        query.equalTo(TextDecoder.decode(""), userId);
        return query.findAll();
    }

    public String getProfileName(int id){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst().getName();
    }

    public void deleteAllNotes(){
        final RecordResults<Note> results = realm.where(Note.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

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

    public void setSettingA(final boolean value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingA(value);
            }
        });
    }

    public FavoriteStore(){
        realm = LocalDatabase.getInstance();
        database = DatabaseHelper.getInstance();
        auth = FirebaseAuth.getInstance();
        handleUser(auth.getCurrentUser());
    }

    public int hasSession(){
        Session session = realm.where(Session.class).findFirst();
        if (session == null){
            return 0;
        }
        else return 1;
    }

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

    public int getSettingJValue(){
        return getSettings().getSettingJ();
    }

    public RecordResults<AnswerRecord> getTasksSorted(int type){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), type);

        query.sort(KeyDecoder.decode(""), Sort.DESCENDING);
        return query.findAll();
    }

    public int countProfiles(int id){
        RealmQuery<CourseRecord> realm1 = realm.where(CourseRecord.class);
        realm1.equalTo(TextDecoder.decode(""), id);
        return realm1.findAll().size();
    }

    public void setSettingF(final boolean f){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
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

    public String getStatusLabel(int status){
        switch (status){
            case 7 : return KeyDecoder.decode("");
            case 1: case 3: return TextDecoder.decode("");
            case 2: case 4: return KeyDecoder.decode("");
            case 5: case 6: return TextDecoder.decode("");
            default: return TextDecoder.decode("");
        }
    }

    public void deleteReviewsAll(){
        final RecordResults<Review> results = realm.where(Review.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public void deleteTasksFor(int profileId){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), profileId);
        final RecordResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }
    

    public void setSettingV(final boolean v){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingV(v);
            }
        });
    }

    public RecordResults<Message> getMessagesGrouped(int examId){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(KeyDecoder.decode(""), examId);
        query.beginGroup();
        query.equalTo(TextDecoder.decode(""), 1);
        query.or();
        query.equalTo(KeyDecoder.decode(""), 3);
        query.endGroup();
        return query.findAll();
    }

    public String getDeviceInfo(){
        DeviceInfo info = new DeviceInfo(context);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.getCurrentUser();
        return "" + info.getId();
    }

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

    public String getPhotoUrl(int id){
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst().getUrl();
    }

    public void deleteMessages(){
        final RecordResults<Message> results = realm.where(Message.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public String getProfileHeader(int id){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        String n = query.findFirst().getHeader();
        return n;
    }

    public int countContacts(int id){
        RealmQuery<Contact> query = realm.where(Contact.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findAll().size();
    }

    public void setSettingJ(final int j){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingJ(j);
            }
        });
    }

    public int getSettingK(){
        return getSettings().getSettingK();
    }

    public void setSettingOValue(final int api){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingOValue(api);
            }
        });
    }

    public boolean isSettingN(){
        return getSettings().isSettingN();
    }

    public void deleteMessagesFor(int id){
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(KeyDecoder.decode(""), id);
        final RecordResults<Photo> results = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
        RealmQuery<Message> query2 = realm.where(Message.class);
        query2.equalTo(TextDecoder.decode(""), id);
        final RecordResults<Message> results2 = query2.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results2.deleteAll();
            }
        });
    }

    public void deletePhotoAndMessages(int photoId){
        RealmQuery<Photo> query0 = realm.where(Photo.class);
        query0.equalTo(KeyDecoder.decode(""), photoId);
        final RecordResults<Photo> p = query0.findAll();
        try{
            realm.executeTransaction(new LocalDatabase.RealmCallback() {
                @Override
                public void execute(LocalDatabase realm) {
                    p.deleteAll();
                }
            });
        }catch (io.realm.exceptions.RealmError e) {}
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(TextDecoder.decode(""), photoId);
        final RecordResults<Message> results = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public void setSettingL(final boolean value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(TextDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingL(value);
            }
        });
    }

    public RecordResults<CourseRecord> getProfilesSorted(){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.sort(TextDecoder.decode(""), Sort.ASCENDING, KeyDecoder.decode(""), Sort.ASCENDING);
        return query.findAll();
    }

    public void setSettingI(boolean isActive){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingI(isActive);
            }
        });
    }

    public RecordResults<Message> searchMessages(int examId, String input){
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

    private void deleteTasks(int profileId){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), profileId);
        final RecordResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public RecordResults<Message> getMessagesFiltered(int id){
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

    public int countIncomplete(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        query.equalTo(KeyDecoder.decode(""), false);
        return query.findAll().size();
    }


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

    public void deleteIncomplete(){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), false);
        final RecordResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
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

    public Message findMessageByPair(int userId, int examId){
        RealmQuery<Message> query = realm.where(Message.class);
        query.equalTo(TextDecoder.decode(""), userId);
        query.equalTo(KeyDecoder.decode(""), examId);
        return query.findFirst();
    }

    public boolean isSettingEnabled(){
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

    public RecordResults<AnswerRecord> getIncompleteTasks(){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), false);
        return query.findAll();
    }

    public void deleteProfiles() {
        final RecordResults<CourseRecord> results = realm.where(CourseRecord.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }


    public void setSettingD(final boolean d){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingD(d);
            }
        });
    }


    public LocalDatabase realm;


    public FavoriteStore(Context context){
        this.realm = LocalDatabase.getInstance();
        database = DatabaseHelper.getInstance();
        auth = FirebaseAuth.getInstance();
        handleUser(auth.getCurrentUser());
    }

    public String currentTimestamp(){
        Calendar nextYear = Calendar.getInstance();
        SimpleDateFormat thatDay = new SimpleDateFormat(KeyDecoder.decode(""));
        String currentTimestamp = thatDay.format(nextYear.getTime());
        return currentTimestamp;
    }

    public int countTrueGlobal(){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), true);
        return query.findAll().size();
    }

    public String nullToEmpty(String o){
        if (o == null || o.equals(KeyDecoder.decode(""))) return "";
        return o;
    }

    public RecordResults<AnswerRecord> getTasks(){
        return realm.where(AnswerRecord.class).findAll();
    }

    public int countIncompleteAll(){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), false);
        return query.findAll().size();
    }

    public RecordResults<Note> getNotes(){
        RealmQuery<Note> realmQuery = realm.where(Note.class);
        return realmQuery.findAll();
    }

    public void setSettingZ(final boolean value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingZ(value);
            }
        });
    }

    public String getSessionToken() {
        RealmQuery<Session> query = realm.where(Session.class);
        Session s = query.findFirst();
        if (s == null) return null;
        return s.getToken();
    }

    public String getDefaultText(){
        return KeyDecoder.decode("");
    }

    public int getSettingG(){
        return getSettings().getSettingG();
    }

    public RecordResults<Review> searchReviews(String input, int id){
        RealmQuery<Review> query = realm.where(Review.class);
        query.contains(KeyDecoder.decode(""), input, Case.INSENSITIVE);
        query.equalTo(TextDecoder.decode(""), id);
        query.sort(KeyDecoder.decode(""));
        return query.findAll();
    }

    public String getPhotoLabel(int id){
        RealmQuery<Photo> query = realm.where(Photo.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findFirst().getLabel();
    }

    public RecordResults<Note> findNotes(int id){
        RealmQuery<Note> query = realm.where(Note.class);
        query.equalTo(TextDecoder.decode(""), id);
        return query.findAll();
    }

    public void deleteTags(){
        final RecordResults<ExamRecord> results = realm.where(ExamRecord.class).findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
            }
        });
    }

    public RecordResults<Account> listAccounts(){
        return realm.where(Account.class).findAll();
    }

    public int countCategories(){
        return realm.where(Category.class).findAll().size();
    }

    public void setSettingN(final int value){
        RealmQuery<ConfigBase> query = realm.where(ConfigBase.class);
        query.equalTo(KeyDecoder.decode(""), 1);
        final ConfigBase config = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                config.setSettingN(value);
            }
        });
    }

    public RecordResults<AnswerRecord> getTasksFor(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(KeyDecoder.decode(""), id);
        return query.findAll();
    }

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

    public void removeTasksFor(int id){
        RealmQuery<AnswerRecord> query = realm.where(AnswerRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        final RecordResults<AnswerRecord> results = query.findAll();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                results.deleteAll();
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

    public void updateProfileTimestamp(int id){
        RealmQuery<CourseRecord> query = realm.where(CourseRecord.class);
        query.equalTo(TextDecoder.decode(""), id);
        final CourseRecord profile = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                profile.setTimestamp(FavoriteStore.this.currentTimestamp());
            }
        });
    }

    public void deleteAccount(int id){
        RealmQuery<Account> query = realm.where(Account.class);
        query.equalTo(KeyDecoder.decode(""), id);
        final Account account = query.findFirst();
        realm.executeTransaction(new LocalDatabase.RealmCallback() {
            @Override
            public void execute(LocalDatabase realm) {
                account.delete();
            }
        });
    }


}
