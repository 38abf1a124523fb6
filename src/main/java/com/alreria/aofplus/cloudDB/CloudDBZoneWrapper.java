/*
 * Wraps the AGConnect Cloud DB client to read bolumler, dersler, ozetler, sinavlar and sorular
 * records from one public cloud zone and pass them to a CacheCallback. Setup runs in this order:
 * static initCloudDb, then the constructor, which takes the shared client, then createObjectTypes
 * and openCloudZone. Each query method only logs a warning and returns while cloudZone is null.
 * fetchChapters reports asynchronously, while the other query methods block on their task and hand
 * the snapshot to a matching private read method, which copies it into a new list, releases it,
 * then calls either its loaded callback or onError.
 */
package com.alreria.aofplus.cloudDB;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.cloud.database.AGConnectCloudDB;
import com.huawei.agconnect.cloud.database.CloudDBZone;
import com.huawei.agconnect.cloud.database.CloudDBZoneConfig;
import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList;
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery;
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot;
import com.huawei.agconnect.cloud.database.CloudDBZoneTask;
import com.huawei.agconnect.cloud.database.OnFailureListener;
import com.huawei.agconnect.cloud.database.OnSnapshotListener;
import com.huawei.agconnect.cloud.database.OnSuccessListener;
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.DeviceInfo;
import unnamed.RealmKeys;
import unnamed.HtmlStrings;
import unnamed.ListenerStrings;
import unnamed.ExtraKeys;
import unnamed.ObjectTypeInfoHelper;
import unnamed.FailureStrings;
import unnamed.PaintStroke;
import unnamed.WarningStrings;
import unnamed.DefaultStrings;
import unnamed.ColumnNameResolver;
import unnamed.ColumnNameLookup;

/**
 * Fields are public, so callers can read or replace them directly. Apart from listener, the class
 * assigns cloudDb only in the constructor, zoneConfig and cloudZone only in openCloudZone, and
 * maxId only in the update methods.
 */
public class CloudDBZoneWrapper {
    private static final String TAG = "CloudDBZoneWrapper";
    public AGConnectCloudDB cloudDb;
    /**
     * Stays null until openCloudDBZone succeeds. If opening fails the field keeps its previous
     * value, which is null on a first attempt, so queries then log and return without calling
     * back.
     */
    public CloudDBZone cloudZone;
    public CloudDBZoneConfig zoneConfig;
    /**
     * Starts as DEFAULT rather than null, so callbacks fired before setListener reach a stub
     * instead of throwing.
     */
    public CacheCallback listener = CacheCallback.DEFAULT;


    /**
     * Highest id seen so far, raised only through the update methods. Because it starts at 0,
     * records whose ids are 0 or negative leave it unchanged.
     */
    public int maxId = 0;
    /**
     * Guards maxId. Each update method holds the write lock for its compare-and-assign, so two
     * concurrent updates cannot interleave and lose the larger id.
     */
    public ReadWriteLock lock = new ReentrantReadWriteLock();

    public CloudDBZoneWrapper(){
        // Snapshot listeners are built here but never registered.
        new OnSnapshotListener<bolumler>() {
            @Override
            public void onSnapshot(CloudDBZoneSnapshot<bolumler> snap, AGConnectCloudDBException exception) {
                if(exception!=null){
                    Log.w(TAG, ColumnNameResolver.decode("")+exception.getMessage());
                    return;
                }
                CloudDBZoneObjectList<bolumler> list = snap.getSnapshotObjects();
                List<bolumler> bolList = new ArrayList<>();
                try{
                    if(list!=null){
                        while (list.hasNext()){
                            bolumler item = list.next();
                            bolList.add(item);
                            updateChapterMaxId(item);
                        }
                    }
                    listener.onChaptersSaved(bolList);
                } catch (AGConnectCloudDBException e) {
                    Log.w(TAG, DeviceInfo.decode("")+e.getMessage());
                } finally {
                    snap.release();
                }
            }
        };

        new OnSnapshotListener<dersler>() {
            @Override
            public void onSnapshot(CloudDBZoneSnapshot<dersler> snap, AGConnectCloudDBException exception) {
                if (exception != null) {
                    Log.w(TAG, ObjectTypeInfoHelper.decode("") + exception.getMessage());
                    return;
                }
                CloudDBZoneObjectList<dersler> list = snap.getSnapshotObjects();
                List<dersler> derList = new ArrayList<>();
                try {
                    if (list != null) {
                        while (list.hasNext()) {
                            dersler item = list.next();
                            derList.add(item);
                            updateLessonMaxId(item);
                        }
                    }
                    listener.onLessonsSaved(derList);
                } catch (AGConnectCloudDBException e) {
                    Log.w(TAG, DefaultStrings.decode("") + e.getMessage());
                } finally {
                    snap.release();
                }
            }
        };

        new OnSnapshotListener<sinavlar>() {
            @Override
            public void onSnapshot(CloudDBZoneSnapshot<sinavlar> snap, AGConnectCloudDBException exception) {
                if (exception != null) {
                    Log.w(TAG, ListenerStrings.decode("") + exception.getMessage());
                    return;
                }
                CloudDBZoneObjectList<sinavlar> list = snap.getSnapshotObjects();
                List<sinavlar> sinavList = new ArrayList<>();
                try {
                    if (list != null) {
                        while (list.hasNext()) {
                            sinavlar item = list.next();
                            sinavList.add(item);
                            updateExamMaxId(item);
                        }
                    }
                    listener.onExamsSaved(sinavList);
                } catch (AGConnectCloudDBException e) {
                    Log.w(TAG, WarningStrings.decode("") + e.getMessage());
                } finally {
                    snap.release();
                }
            }
        };

        new OnSnapshotListener<sorular>() {
            @Override
            public void onSnapshot(CloudDBZoneSnapshot<sorular> snap, AGConnectCloudDBException exception) {
                if (exception != null) {
                    Log.w(TAG, ExtraKeys.decode("") + exception.getMessage());
                    return;
                }
                CloudDBZoneObjectList<sorular> list = snap.getSnapshotObjects();
                List<sorular> soruList = new ArrayList<>();
                try {
                    if (list != null) {
                        while (list.hasNext()) {
                            sorular item = list.next();
                            soruList.add(item);
                            updateQuestionMaxId(item);
                        }
                    }
                    listener.onQuestionsSaved(soruList);
                } catch (AGConnectCloudDBException e) {
                    Log.w(TAG, ColumnNameResolver.decode("") + e.getMessage());
                } finally {
                    snap.release();
                }
            }
        };

        new OnSnapshotListener<ozetler>() {
            @Override
            public void onSnapshot(CloudDBZoneSnapshot<ozetler> snap, AGConnectCloudDBException exception) {
                if (exception != null) {
                    Log.w(TAG, PaintStroke.decode("") + exception.getMessage());
                    return;
                }
                CloudDBZoneObjectList<ozetler> list = snap.getSnapshotObjects();
                List<ozetler> ozetList = new ArrayList<>();
                try {
                    if (list != null) {
                        while (list.hasNext()) {
                            ozetler item = list.next();
                            ozetList.add(item);
                            updateSummaryMaxId(item);
                        }
                    }
                    listener.onSummariesReplaced(ozetList);
                } catch (AGConnectCloudDBException e) {
                    Log.w(TAG, WarningStrings.decode("") + e.getMessage());
                } finally {
                    snap.release();
                }
            }
        };

        // The client comes from the library-wide singleton, so AGConnectCloudDB.initialize,
        // reached through initCloudDb, has to run before this constructor.
        cloudDb = AGConnectCloudDB.getInstance();
    }

    /**
     * Callbacks read this field when they fire, not when a query starts. A listener set while
     * fetchChapters is pending therefore still receives its result.
     */
    public void setListener(CacheCallback listener){
        this.listener = listener;
    }

    /**
     * Static so it can run before any wrapper exists, which the constructor depends on.
     */
    public static void initCloudDb(Context ctx){
        AGConnectCloudDB.initialize(ctx);
    }

    /**
     * Registers the object type schema supplied by ObjectTypeInfoHelper with the client. The
     * library expects this before a zone holding those types is opened, so it belongs between
     * construction and openCloudZone. Failures are logged and passed to onError instead of being
     * thrown.
     */
    public void createObjectTypes(){
        try {
            cloudDb.createObjectType(ObjectTypeInfoHelper.getObjectTypeInfo());
        } catch (AGConnectCloudDBException e) {
            Log.w(TAG, ObjectTypeInfoHelper.decode("")+e.getMessage());
            listener.onError(ObjectTypeInfoHelper.decode("")+e.getMessage());
        }
    }

    public void openCloudZone(){
        // The zone uses cloud cache sync and public access, and its name comes from RealmKeys.
        zoneConfig = new CloudDBZoneConfig(
                RealmKeys.decode(""),
                CloudDBZoneConfig.CloudDBZoneSyncProperty.CLOUDDBZONE_CLOUD_CACHE,
                CloudDBZoneConfig.CloudDBZoneAccessProperty.CLOUDDBZONE_PUBLIC
        );
        // Persistence keeps this zone's cached data on the device between sessions.
        zoneConfig.setPersistenceEnabled(true);
        try {
            // The true argument lets the zone be created when it does not exist yet. On failure
            // cloudZone is not assigned, and the error goes to both the log and onError.
            cloudZone = cloudDb.openCloudDBZone(zoneConfig,true);
        } catch (AGConnectCloudDBException e) {
            Log.w(TAG, ObjectTypeInfoHelper.decode("")+e.getMessage());
            listener.onError(ObjectTypeInfoHelper.decode("")+e.getMessage());
        }
    }

    /**
     * Unlike the other query methods it does not block. It returns at once, and the outcome
     * arrives later through readChapters or onError on whatever thread the task listeners run.
     */
    public void fetchChapters(){
        if(cloudZone==null){
            Log.w(TAG, RealmKeys.decode(""));
            return;
        }
        // The query has no conditions, so it selects every bolumler record.
        // POLICY_QUERY_FROM_CLOUD_ONLY sends it to the server instead of the local cache.
        cloudZone.executeQuery(CloudDBZoneQuery.where(bolumler.class),
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
                .addOnSuccessListener(new OnSuccessListener<CloudDBZoneSnapshot<bolumler>>() {
                    @Override
                    public void onSuccess(CloudDBZoneSnapshot<bolumler> snap) {
                        CloudDBZoneWrapper.this.readChapters(snap);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The failure message is fixed, and the exception passed in is not
                        // forwarded.
                        listener.onError(FailureStrings.decode(""));
                    }
                });
    }

    /**
     * Runs a caller-built query and reports synchronously: the listener is called on the calling
     * thread before this method returns.
     */
    public void queryLessons(CloudDBZoneQuery<dersler> lessonQuery){
        if(cloudZone==null){
            Log.w(TAG, RealmKeys.decode( ""));
            return;
        }
        CloudDBZoneTask<CloudDBZoneSnapshot<dersler>> queryTask = cloudZone.executeQuery(
                lessonQuery,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY);
        // await blocks the calling thread until the task completes, after which isSuccessful and
        // getResult can be read without registering a listener.
        queryTask.await();
        // A failed query produces only a fixed onError message, and the task's exception is not
        // read.
        if(!queryTask.isSuccessful()) {
            listener.onError(ObjectTypeInfoHelper.decode( ""));
            return;
        }
        CloudDBZoneSnapshot<dersler> snap = queryTask.getResult();
        readLessons(snap);
    }

    /**
     * Follows the same blocking flow as queryLessons, for ozetler, and delivers through
     * onSummariesLoaded.
     */
    public void querySummaries(CloudDBZoneQuery<ozetler> summaryQuery){
        if(cloudZone==null){
            Log.w(TAG, RealmKeys.decode( ""));
            return;
        }
        CloudDBZoneTask<CloudDBZoneSnapshot<ozetler>> queryTask = cloudZone.executeQuery(
                summaryQuery,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY);
        queryTask.await();
        if(!queryTask.isSuccessful()) {
            listener.onError(ObjectTypeInfoHelper.decode( ""));
            return;
        }
        CloudDBZoneSnapshot<ozetler> snap = queryTask.getResult();
        readSummaries(snap);
    }

    /**
     * examTypeId plays no part in the query. It is carried through readExams to onExamsPageLoaded,
     * so the receiver gets the same value back beside the results.
     */
    public void queryExams(CloudDBZoneQuery<sinavlar> query, int examTypeId){
        if(cloudZone==null){
            Log.w(TAG, RealmKeys.decode( ""));
            return;
        }
        CloudDBZoneTask<CloudDBZoneSnapshot<sinavlar>> queryTask = cloudZone.executeQuery(
                query,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY);
        queryTask.await();
        if(!queryTask.isSuccessful()) {
            listener.onError(ObjectTypeInfoHelper.decode( ""));
            return;
        }
        CloudDBZoneSnapshot<sinavlar> snap = queryTask.getResult();
        readExams(snap, examTypeId);
    }

    /**
     * Follows the same blocking flow as queryLessons and delivers through onQuestionsLoaded.
     */
    public void queryQuestions(CloudDBZoneQuery<sorular> query){
        if(cloudZone==null){
            Log.w(TAG, RealmKeys.decode( ""));
            return;
        }
        CloudDBZoneTask<CloudDBZoneSnapshot<sorular>> queryTask = cloudZone.executeQuery(
                query,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY);
        queryTask.await();
        if(!queryTask.isSuccessful()) {
            listener.onError(ObjectTypeInfoHelper.decode( ""));
            return;
        }
        CloudDBZoneSnapshot<sorular> snap = queryTask.getResult();
        readQuestions(snap);
    }

    /**
     * Identical to queryQuestions except that results arrive through onQuestionsQueried, so a
     * listener can keep results of this call apart from those of queryQuestions.
     */
    public void queryFilteredQuestions(CloudDBZoneQuery<sorular> query){
        if(cloudZone==null){
            Log.w(TAG, RealmKeys.decode( ""));
            return;
        }
        CloudDBZoneTask<CloudDBZoneSnapshot<sorular>> queryTask = cloudZone.executeQuery(
                query,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY);
        queryTask.await();
        if(!queryTask.isSuccessful()) {
            listener.onError(ObjectTypeInfoHelper.decode( ""));
            return;
        }
        CloudDBZoneSnapshot<sorular> snap = queryTask.getResult();
        readFilteredQuestions(snap);
    }

    /**
     * Drains the snapshot's object list into a new ArrayList, so the records stay reachable after
     * the snapshot is released.
     */
    private void readChapters(CloudDBZoneSnapshot<bolumler> snap) {
        CloudDBZoneObjectList<bolumler> list = snap.getSnapshotObjects();
        List<bolumler> bolList = new ArrayList<>();
        try{
            // If hasNext or next throws, the partial list is abandoned and only onError is called.
            while (list.hasNext()){
                bolList.add(list.next());
            }
        } catch (AGConnectCloudDBException e) {
            Log.w(TAG, RealmKeys.decode("") +e.getMessage());
            listener.onError(RealmKeys.decode("") +e.getMessage());
            return;
        } finally {
            // On both paths finally runs before the callback below, so the snapshot is already
            // released when onChaptersLoaded receives the copied list. The error path's return
            // also passes through here.
            snap.release();
        }
        // Reached only when the loop finished. A zone with no records gives an empty list, not an
        // error.
        listener.onChaptersLoaded(bolList);
    }

    private void readLessons(CloudDBZoneSnapshot<dersler> snap) {
        CloudDBZoneObjectList<dersler> list = snap.getSnapshotObjects();
        List<dersler> derList = new ArrayList<>();
        try{
            while (list.hasNext()){
                derList.add(list.next());
            }
        } catch (AGConnectCloudDBException e) {
            Log.w(TAG, ObjectTypeInfoHelper.decode("") +e.getMessage());
            listener.onError(ObjectTypeInfoHelper.decode("") +e.getMessage());
            return;
        } finally {
            snap.release();
        }
        listener.onLessonsLoaded(derList);
    }

    private void readSummaries(CloudDBZoneSnapshot<ozetler> snap) {
        CloudDBZoneObjectList<ozetler> list = snap.getSnapshotObjects();
        List<ozetler> ozetList = new ArrayList<>();
        try{
            while (list.hasNext()){
                ozetList.add(list.next());
            }
        } catch (AGConnectCloudDBException e) {
            Log.w(TAG, ObjectTypeInfoHelper.decode("") +e.getMessage());
            listener.onError(ObjectTypeInfoHelper.decode("") +e.getMessage());
            return;
        } finally {
            snap.release();
        }
        listener.onSummariesLoaded(ozetList);
    }

    /**
     * Uses the same drain, release and callback steps as readChapters and forwards examTypeId
     * unchanged to onExamsPageLoaded.
     */
    private void readExams(CloudDBZoneSnapshot<sinavlar> snap, int examTypeId) {
        CloudDBZoneObjectList<sinavlar> list = snap.getSnapshotObjects();
        List<sinavlar> sinavList = new ArrayList<>();
        try{
            while (list.hasNext()){
                sinavList.add(list.next());
            }
        } catch (AGConnectCloudDBException e) {
            Log.w(TAG, RealmKeys.decode("") +e.getMessage());
            listener.onError(RealmKeys.decode("") +e.getMessage());
            return;
        } finally {
            snap.release();
        }
        listener.onExamsPageLoaded(sinavList, examTypeId);
    }

    private void readQuestions(CloudDBZoneSnapshot<sorular> snap) {
        CloudDBZoneObjectList<sorular> list = snap.getSnapshotObjects();
        List<sorular> soruList = new ArrayList<>();
        try{
            while (list.hasNext()){
                soruList.add(list.next());
            }
        } catch (AGConnectCloudDBException e) {
            Log.w(TAG, ObjectTypeInfoHelper.decode("") +e.getMessage());
            listener.onError(ObjectTypeInfoHelper.decode("") +e.getMessage());
            return;
        } finally {
            snap.release();
        }
        listener.onQuestionsLoaded(soruList);
    }

    private void readFilteredQuestions(CloudDBZoneSnapshot<sorular> snap) {
        CloudDBZoneObjectList<sorular> list = snap.getSnapshotObjects();
        List<sorular> soruList = new ArrayList<>();
        try{
            while (list.hasNext()){
                soruList.add(list.next());
            }
        } catch (AGConnectCloudDBException e) {
            Log.w(TAG, RealmKeys.decode("") +e.getMessage());
            listener.onError(RealmKeys.decode("") +e.getMessage());
            return;
        } finally {
            snap.release();
        }
        listener.onQuestionsQueried(soruList);
    }

    /**
     * Raises maxId to b's id when that id is larger. For example, with maxId 5 an id of 8 makes it
     * 8, and a later id of 3 leaves it at 8. getId returns Integer, so the comparison unboxes it
     * and a null id throws NullPointerException; finally still releases the lock.
     */
    private void updateChapterMaxId(bolumler b){
        try{
            lock.writeLock().lock();
            maxId = (maxId<b.getId())?b.getId():maxId;
        }finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Applies the same rule as updateChapterMaxId to dersler ids. All five update methods share
     * the one maxId, so it tracks the highest id across every record type, not per type.
     */
    private void updateLessonMaxId(dersler d){
        try{
            lock.writeLock().lock();
            maxId = (maxId<d.getId())?d.getId():maxId;
        }finally {
            lock.writeLock().unlock();
        }
    }

    private void updateSummaryMaxId(ozetler d){
        try{
            lock.writeLock().lock();
            maxId = (maxId<d.getId())?d.getId():maxId;
        }finally {
            lock.writeLock().unlock();
        }
    }

    private void updateExamMaxId(sinavlar s){
        try{
            lock.writeLock().lock();
            maxId = (maxId<s.getId())?s.getId():maxId;
        }finally {
            lock.writeLock().unlock();
        }
    }

    private void updateQuestionMaxId(sorular s){
        try{
            lock.writeLock().lock();
            maxId = (maxId<s.getId())?s.getId():maxId;
        }finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Receives every result and error from the wrapper. The Loaded and Queried methods serve the
     * query paths, and the Saved and Replaced methods are called only from the snapshot listeners
     * built in the constructor.
     */
    public interface CacheCallback{
        void onChaptersLoaded(List<bolumler> list);
        void onLessonsLoaded(List<dersler> list);
        void onSummariesLoaded(List<ozetler> list);
        void onQuestionsLoaded(List<sorular> list);
        void onQuestionsQueried(List<sorular> list);
        void onError(String message);
        void onExamsSaved(List<sinavlar> list);
        void onChaptersSaved(List<bolumler> list);
        void onQuestionsSaved(List<sorular> list);
        void onLessonsSaved(List<dersler> list);
        void onSummariesReplaced(List<ozetler> list);
        void onExamsPageLoaded(List<sinavlar> list, int examType);

        /**
         * Stub used until setListener. It writes a fixed warning in onChaptersLoaded,
         * onLessonsLoaded, onLessonsSaved, onChaptersSaved and onError and does nothing in the
         * rest, so delivered lists are dropped and onError's message is not logged.
         */
        CacheCallback DEFAULT = new CacheCallback() {
            @Override
            public void onChaptersLoaded(List<bolumler> list) {
                Log.w(TAG, ColumnNameLookup.decode(""));
            }

            @Override
            public void onLessonsLoaded(List<dersler> list) {
                Log.w(TAG, HtmlStrings.decode(""));
            }

            @Override
            public void onSummariesLoaded(List<ozetler> list) {}

            @Override
            public void onQuestionsLoaded(List<sorular> list) {}

            @Override
            public void onQuestionsQueried(List<sorular> list) {}

            @Override
            public void onError(String message) {
                Log.w(TAG, ColumnNameLookup.decode(""));
            }

            @Override
            public void onExamsSaved(List<sinavlar> list) {}

            @Override
            public void onLessonsSaved(List<dersler> list) {
                Log.w(TAG, HtmlStrings.decode(""));
            }

            @Override
            public void onChaptersSaved(List<bolumler> list) {
                Log.w(TAG, ColumnNameLookup.decode(""));
            }

            @Override
            public void onQuestionsSaved(List<sorular> list) {}

            @Override
            public void onSummariesReplaced(List<ozetler> list) {}

            @Override
            public void onExamsPageLoaded(List<sinavlar> list, int examType) {}
        };
    }
}
