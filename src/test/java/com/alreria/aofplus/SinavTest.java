/*
 * Robolectric tests of the Sinav exam screen. setUp runs the home screen once, then seeds exam 40
 * of course 12 with two questions and the first question itself. exam builds the launch intent.
 * boundPastTheFirstStop lets create throw, then binds Realm and the question by hand so later
 * steps can be called one at a time. Each test checks that the step throws
 * IllegalArgumentException and leaves no record behind.
 */
package com.alreria.aofplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AnswerRecord;
import unnamed.ExamRecord;
import unnamed.KeyDecoder;
import unnamed.Message;
import unnamed.Photo;

@RunWith(RobolectricTestRunner.class)
public class SinavTest {

    private Message question;

    @Before
    public void setUp() {
        TestData.reset();
        // Running the home screen first creates the settings row the exam screen reads.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Exam 40 of course 12 is declared to hold 2 questions.
        TestData.add(Photo.class, p -> {
            p.setExamId(40);
            p.setProfileId(12);
            p.setName("Course A");
            p.setCategory(1);
            p.setQuestionCount(2);
        });
        // Question 7 is number 1 of exam 40, with answer A; it is kept so it can be placed on the
        // screen directly.
        question = TestData.add(Message.class, m -> {
            m.setId(7);
            m.setExamId(40);
            m.setCourseCode(12);
            m.setIndex(1);
            m.setText("Question one?");
            m.setOptionA("First");
            m.setOptionB("Second");
            m.setAnswer("A");
        });
    }

    // an exam opened as ExamAdapter opens it: the exam id as text under a hidden key
    private static ActivityController<Sinav> exam() {
        // The exam id travels as the string "40". The controller is returned unstarted, so each
        // caller picks which lifecycle steps to run.
        Intent intent = new Intent(RuntimeEnvironment.application, Sinav.class);
        intent.putExtra(KeyDecoder.decode(""), "40");
        return Robolectric.buildActivity(Sinav.class, intent);
    }

    // past the first stop the screen's views and store are bound (bindViews and servisleriBaslat ran up to it)
    private Sinav boundPastTheFirstStop() {
        ActivityController<Sinav> controller = exam();
        // create throws, but the controller still holds the activity instance it built, which get
        // returns next.
        assertThrows(IllegalArgumentException.class, controller::create);
        Sinav sinav = controller.get();
        // Realm, the current question and the question count are set by hand to match the seeded
        // exam, since create never reached them.
        sinav.initRealm();
        sinav.message = question;
        sinav.soruSayisi = 2;
        return sinav;
    }

    @Test
    public void openingAnExamStopsAtTheTextSizeSetting() {
        // servisleriBaslat (Sinav.java:150) reads the text size from the settings, found by a hidden field name
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> exam().setup());
        // The exact exception message is pinned, not just its type.
        assertEquals("Non-empty 'fieldName' required.", stop.getMessage());
    }

    @Test
    public void questionLoadStopsAtTheHiddenFieldNames() {
        Sinav sinav = boundPastTheFirstStop();
        // Exam "40" and index 1 point at the seeded question.
        sinav.id = "40";
        sinav.soruIndex = 1;
        // soruYukle looks the question up through FavoriteStore.findMessageByPair (Sinav.java:80): no shuffling reached
        assertThrows(IllegalArgumentException.class, sinav::soruYukle);
    }

    @Test
    public void answerIsNotRecordedPastTheShuffleSetting() {
        Sinav sinav = boundPastTheFirstStop();
        // The call starts from the not-yet-answered state.
        sinav.cevaplandi = false;
        // cevapAlindi first marks the right answer, which reads the shuffle setting (Sinav.java:955)
        assertThrows(IllegalArgumentException.class, () -> sinav.cevapAlindi(true));
        // The throw comes before any answer is stored, so no AnswerRecord exists afterwards.
        assertEquals(0, TestData.REALM.where(AnswerRecord.class).findAll().size());
    }

    @Test
    public void scoreIsNotReachedPastTheExamRecordQuery() {
        Sinav sinav = boundPastTheFirstStop();
        // sonBilgiVer looks the exam's record up by a hidden field name (Sinav.java:854) before the score
        assertThrows(IllegalArgumentException.class, sinav::sonBilgiVer);
        // Likewise, no ExamRecord is written before the throw.
        assertEquals(0, TestData.REALM.where(ExamRecord.class).findAll().size());
    }
}
