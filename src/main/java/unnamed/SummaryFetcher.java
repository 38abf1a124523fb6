/*
 * Bridges the Cloud DB zone wrapper to Realm. Each public entry point opens a new zone with this
 * object as its listener and starts a single query, and the wrapper then answers through the
 * CacheCallback methods. Department results are written as Category objects and summary results as
 * Review objects, each batch inside one Realm transaction. The progress dialog handed to the fetch
 * overloads is closed when summaries or an exam page arrive; the remaining callbacks do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.alreria.aofplus.cloudDB.CloudDBZoneWrapper;
import com.alreria.aofplus.cloudDB.bolumler;
import com.alreria.aofplus.cloudDB.dersler;
import com.alreria.aofplus.cloudDB.ozetler;
import com.alreria.aofplus.cloudDB.sinavlar;
import com.alreria.aofplus.cloudDB.sorular;
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery;

import io.realm.Realm;

import java.util.List;

// Downloads the cloud content through the Cloud DB zone and stores it in Realm.
public class SummaryFetcher implements CloudDBZoneWrapper.CacheCallback {

    private final Context context;
    /**
     * Assigned only by the two fetch overloads and dismissed in onSummariesLoaded and
     * onExamsPageLoaded, so those callbacks expect one of the fetch calls to have run first.
     */
    private ProgressDialog progressDialog;

    public SummaryFetcher(Context context) {
        this.context = context;
    }

    /**
     * Every call builds a new wrapper, so no zone is shared between requests. The listener is
     * attached before the zone is opened and queried, so the callbacks have a target.
     */
    private CloudDBZoneWrapper openZone() {
        CloudDBZoneWrapper.initCloudDb(context);
        CloudDBZoneWrapper wrapper = new CloudDBZoneWrapper();
        wrapper.setListener(this);
        wrapper.createObjectTypes();
        wrapper.openCloudZone();
        return wrapper;
    }

    // The department list.
    public void sync() {
        openZone().fetchChapters();
    }

    // The summaries of one course.
    public void fetch(int courseId, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        // Filters ozetler on the field dersid; a courseId of 12, for example, matches only the
        // summaries whose dersid is 12.
        openZone().querySummaries(CloudDBZoneQuery.where(ozetler.class).equalTo("dersid", courseId));
    }

    // The favourite courses' exams; the progress dialog closes when they are in.
    public void fetch(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        openZone().queryExams(CloudDBZoneQuery.where(sinavlar.class), 0);
    }

    @Override
    public void onChaptersLoaded(final List<bolumler> list) {
        // Each department becomes a new Category through createObject inside one transaction.
        // Nothing here looks for existing categories, so the caller decides whether old ones are
        // cleared first.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (bolumler item : list) {
                    Category category = realm.createObject(Category.class);
                    category.setId(item.getId());
                    category.setNumber(item.getBolumno());
                    category.setName(item.getBolumadi());
                }
            }
        });
    }

    @Override
    public void onError(String message) {
        // Cloud DB errors reach the user only as a long toast; no state is changed.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLessonsLoaded(List<dersler> list) {
    }

    @Override
    public void onSummariesLoaded(final List<ozetler> list) {
        // As with the departments, every summary is added as a new Review; the whole batch commits
        // together, or none of it does.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (ozetler item : list) {
                    Review review = realm.createObject(Review.class);
                    review.setId(item.getId());
                    review.setCourseId(item.getDersid());
                    review.setUnit(item.getUnite());
                    review.setContent(item.getIcerik());
                }
            }
        });
        // The credit count drops by one only when at least one summary arrived. For example, a
        // getCredits of 5 is written back as 4, while an empty result costs nothing.
        if (!list.isEmpty()) {
            FavoriteStore store = new FavoriteStore();
            store.setCredits(store.getCredits() - 1);
        }
        // The dialog closes after the transaction, whether or not any summaries came back.
        progressDialog.dismiss();
    }

    @Override
    public void onQuestionsLoaded(List<sorular> list) {
    }

    @Override
    public void onQuestionsQueried(List<sorular> list) {
    }

    @Override
    public void onExamsSaved(List<sinavlar> list) {
    }

    @Override
    public void onChaptersSaved(List<bolumler> list) {
    }

    @Override
    public void onQuestionsSaved(List<sorular> list) {
    }

    @Override
    public void onLessonsSaved(List<dersler> list) {
    }

    @Override
    public void onSummariesReplaced(List<ozetler> list) {
    }

    @Override
    public void onExamsPageLoaded(List<sinavlar> list, int examType) {
        // An exam page only closes the dialog; neither the list nor examType is used here.
        progressDialog.dismiss();
    }
}
